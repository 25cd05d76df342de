/*
 * Pairs an account with the key it is stored under. getId returns that same key, so the entity id
 * and getAccountKey always agree.
 */
package com.zalvalin.launchpad.entity.account;

/**
 * A stored account: the account entity under its account key.
 */
public final class AccountRecord implements AccountEntity {
    private final TeamworkAccount account;
    private final String accountKey;

    public AccountRecord(TeamworkAccount account, String accountKey) {
        this.account = account;
        this.accountKey = accountKey;
    }

    public TeamworkAccount getAccount() {
        return account;
    }

    public String getAccountKey() {
        return accountKey;
    }

    @Override
    public String getId() {
        return accountKey;
    }
}
