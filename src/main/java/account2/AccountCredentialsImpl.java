/*
 * Stores account records and account keys as AccountManager user data on the accounts of one type,
 * under two user-data names. A record is written as the JSON its converter formats, and it is read
 * back by parsing that JSON and attaching the account key stored beside it. The record and the key
 * are written by separate calls, put and storeAccountKey. Bulk operations walk getAndroidAccounts,
 * so each one costs an AccountManager query plus one or two user-data reads per account.
 */
package account2;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.zalvalin.launchpad.entity.account.AccountRecord;
import com.zalvalin.launchpad.entity.account.AccountRecordFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.teamwork.AccountRepository;

/**
 * Keeps the account records and account keys of one account type as user data of the Android
 * accounts. Keys of the store are Android accounts; a record is kept as its account's JSON.
 */
public class AccountCredentialsImpl implements AccountCredentials {
    /**
     * User-data names: one holds the account key, the other the record's JSON; renaming either
     * hides data already stored under the old name.
     */
    private static final String ACCOUNT_KEY = "tw_account_key";
    private static final String ACCOUNT_RECORD = "tw_account";

    private final String accountType;
    private final AccountManager accountManager;
    private final AccountRepository converter;

    public AccountCredentialsImpl(String accountType, AccountManager accountManager, AccountRepository converter) {
        this.accountType = accountType;
        this.accountManager = accountManager;
        this.converter = converter;
    }

    @Override
    public Object load(Object key) throws IOException {
        // The store's keys must be Android accounts; any other key fails here with
        // ClassCastException.
        Account account = (Account) key;
        String json = accountManager.getUserData(account, ACCOUNT_RECORD);
        // A record exists only when its JSON does; the account key comes from the separate entry
        // and is null when it was never stored.
        return json != null ? AccountRecordFactory.create(converter.loadAccount(json), readAccountKey(account)) : null;
    }

    @Override
    public void put(Object key, Object value) {
        // Only the record JSON is written; the account key stays as storeAccountKey left it.
        accountManager.setUserData((Account) key, ACCOUNT_RECORD, converter.formatAccount(((AccountRecord) value).getAccount()));
    }

    @Override
    public boolean contains(Object key) {
        return accountManager.getUserData((Account) key, ACCOUNT_RECORD) != null;
    }

    @Override
    public boolean remove(Object key) {
        // Read before clearing, so the result tells whether a record was there; setting null
        // removes the user-data entry.
        boolean stored = contains(key);
        accountManager.setUserData((Account) key, ACCOUNT_RECORD, null);
        return stored;
    }

    @Override
    public void clear() {
        // Only records are dropped; account keys and the Android accounts themselves remain.
        for (Account account : getAndroidAccounts()) {
            remove(account);
        }
    }

    /**
     * Each record is stored with every Android account that has its account key.
     */
    @Override
    public void putAll(Collection entries) {
        for (Object entry : entries) {
            AccountRecord record = (AccountRecord) entry;
            // A record whose key matches no account is stored nowhere; one matching two accounts
            // is written to both.
            for (Account account : findAccountsByKey(record.getAccountKey())) {
                put(account, record);
            }
        }
    }

    /**
     * Null when no record is stored, as a store that holds nothing answers.
     */
    @Override
    public List values() {
        List<Object> records = new ArrayList<>();
        for (Account account : getAndroidAccounts()) {
            try {
                Object record = load(account);
                if (record != null) {
                    records.add(record);
                }
            } catch (IOException e) {
                // A record that can't be read counts as not stored.
            }
        }
        return records.isEmpty() ? null : records;
    }

    @Override
    public List<Account> getAndroidAccounts() {
        // Copied into an ArrayList because Arrays.asList is fixed-size, so callers may add or
        // remove entries.
        return new ArrayList<>(Arrays.asList(accountManager.getAccountsByType(accountType)));
    }

    @Override
    public String readAccountKey(Account account) {
        return accountManager.getUserData(account, ACCOUNT_KEY);
    }

    @Override
    public void storeAccountKey(Account account, String accountKey) {
        accountManager.setUserData(account, ACCOUNT_KEY, accountKey);
    }

    /**
     * An account with no stored key has the empty key "".
     */
    @Override
    public List<Account> findAccountsByKey(String accountKey) {
        List<Account> accounts = new ArrayList<>();
        for (Account account : getAndroidAccounts()) {
            String stored = readAccountKey(account);
            // A null key argument matches no account, because the stored side is never null by
            // this point.
            if (Objects.equals(stored != null ? stored : "", accountKey)) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    @Override
    public void setPassword(Account account, String password) {
        // Passwords go straight to AccountManager's password slot, not to user data like records
        // and keys.
        accountManager.setPassword(account, password);
    }

    @Override
    public String getPassword(Account account) {
        return accountManager.getPassword(account);
    }
}
