/*
 * Adds reads, writes and deletes of records for a single Android account to the list request and
 * credential store it extends; a read returns a request builder, while save and delete return
 * nothing.
 */
package store;

import android.accounts.Account;

import com.zalvalin.data.repository.request.RequestPlan;
import com.zalvalin.launchpad.entity.account.AccountRecord;

import credentials.CredentialStore;

/**
 * The account records of the app's Android accounts, with their account keys.
 */
public interface RepoSource extends RepoBinding, CredentialStore {
    RequestPlan.RequestBuilder getAccountRecord(Account account);

    void saveAccountRecord(Account account, AccountRecord accountRecord);

    void deleteAccountRecord(Account account);
}
