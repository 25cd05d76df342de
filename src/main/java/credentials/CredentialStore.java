/*
 * Lists the app's Android accounts and maps each to an account key in both directions. One key can
 * match several accounts, hence the list result.
 */
package credentials;

import android.accounts.Account;

import java.util.List;

/**
 * Where the app's Android accounts and their account keys are kept.
 */
public interface CredentialStore {
    List<Account> getAndroidAccounts();

    String readAccountKey(Account account);

    /**
     * A null key removes the account's key.
     */
    void storeAccountKey(Account account, String accountKey);

    List<Account> findAccountsByKey(String accountKey);
}
