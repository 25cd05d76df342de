/*
 * A static entry point that builds an AccountRecord; the private constructor keeps the class
 * itself from being instantiated.
 */
package com.zalvalin.launchpad.entity.account;

public final class AccountRecordFactory {
    private AccountRecordFactory() {
    }

    public static AccountRecord create(TeamworkAccount account, String accountKey) {
        return new AccountRecord(account, accountKey);
    }
}
