package account2;

import android.accounts.Account;

import credentials.CredentialStore;

import storage.BulkKeyValueStore;

/**
 * Define the basic interface of user and password management.
 */
public interface AccountCredentials extends BulkKeyValueStore, CredentialStore {
    /**
     * Stores the password under the given account; getPassword reads it back for the same account.
     */
    void setPassword(Account account, String password);

    /**
     * Obtains the stored password.
     * @param account identify the account stored under
     * @return the stored password.
     */
    String getPassword(Account account);
}
