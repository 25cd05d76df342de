/*
 * Serves account records through the generic list repository while handing Android account lookups
 * and account-key storage to the AccountCredentials object. The class is its own API and cache
 * delegate, so the base class calls back into getCacheKey and fetchItem here. Both source-fetch
 * paths throw UnsupportedOperationException, so this class offers no way to load records from a
 * remote source. Reads return READ request builders that the caller still has to execute; writes
 * build and execute WRITE requests at once.
 */
package account;

import android.accounts.Account;

import com.zalvalin.data.repository.request.DataRequestProcessor;
import com.zalvalin.data.repository.request.RequestOptions;
import com.zalvalin.data.repository.request.RequestPlan;

import account2.AccountCredentials;

import app.repository.SimpleListRepository;

import com.zalvalin.launchpad.entity.account.AccountRecord;

import source.ApiDelegate;
import datasource.CacheDelegate;

import store.RepoBinding;
import store.RepoSource;

import credentials.CredentialStore;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Account repository used to store and call account store APIs.
 *
 */
public class AccountRepository
        extends SimpleListRepository
        implements ApiDelegate, CacheDelegate, RepoBinding, RepoSource, CredentialStore {

    private final AccountCredentials secondaryCache;

    public AccountRepository(DataRequestProcessor requestProcessor, AccountCredentials accountsSecondaryCache) {
        // The same credentials object goes to the base class and is also kept in secondaryCache
        // for the account and key lookups below.
        super(requestProcessor, null, accountsSecondaryCache);

        this.secondaryCache = accountsSecondaryCache;
    }

    /**
     * Returning this sends the base class's source requests back to fetchItem and
     * fetchAccountRecords in this class.
     */
    @Override
    protected ApiDelegate getApiDelegate() {
        return this;
    }

    @Override
    protected CacheDelegate createCacheRequest() {
        return this;
    }

    @Override
    public List<Account> getAndroidAccounts() {
        return secondaryCache.getAndroidAccounts();
    }

    @Override
    public List<AccountRecord> fetchAccountRecords() {
        throw new UnsupportedOperationException("Can't retrieve Acme accounts from source with this repo");
    }

    @Override
    public RequestPlan.RequestBuilder getAccountRecords() {
        // The builder is returned unexecuted; the caller runs it, as BaseAccountManager does with
        // execute().get().
        return createRequest().prepare().withMode(RequestOptions.READ);
    }

    @Override
    public String getListKey() {
        return "accounts:list";
    }

    @Override
    public RequestPlan.RequestBuilder getAccountRecord(@NotNull Account account) {
        return createGetRequest(account).prepare().withMode(RequestOptions.READ);
    }

    @Override
    public void deleteAccountRecord(@NotNull Account account) {
        // Unlike the reads, writes run right away, so the record is gone once this returns.
        removeItem(account).withMode(RequestOptions.WRITE).prepare().execute();
    }

    @Override
    public void saveAccountRecord(@NotNull Account account, @NotNull AccountRecord accountRecord) {
        saveItem(account, accountRecord).withMode(RequestOptions.WRITE).prepare().execute();
    }

    @NotNull
    public String cacheKeyFor(@NotNull Account key) {
        // For example, an account whose hashCode is 42 maps to "account:42", so two Account
        // objects with the same name and type share one cache entry.
        return "account:" + key.hashCode();
    }

    public AccountRecord fetchAccountRecord(Account key) {
        // Always throws, and fetchItem routes every source fetch here.
        throw new UnsupportedOperationException("Can't retrieve a Acme account from source with this repo");
    }

    @Override
    public String getCacheKey(Object key) {
        // The cast throws ClassCastException for any key that is not an Android Account.
        return cacheKeyFor((Account) key);
    }

    @Override
    public Object fetchItem(Object key) {
        return fetchAccountRecord((Account) key);
    }

    @Override
    public String readAccountKey(@NotNull Account androidAccount) {
        return secondaryCache.readAccountKey(androidAccount);
    }

    @Override
    public void storeAccountKey(@NotNull Account androidAccount, String accountKey) {
        secondaryCache.storeAccountKey(androidAccount, accountKey);
    }

    @NotNull
    @Override
    public List<Account> findAccountsByKey(@NotNull String accountKey) {
        return secondaryCache.findAccountsByKey(accountKey);
    }
}
