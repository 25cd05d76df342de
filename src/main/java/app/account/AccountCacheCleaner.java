/*
 * Reacts to account lifecycle callbacks by passing the added, logout, deleted, updated and
 * key-lookup events to the user-bound services object and by dropping cached data. Renamed, paused
 * and restored events only check the thread. Deletion and full cache clearing assert they run off
 * the main thread, while every other event asserts it is on it. Full clearing runs in a fixed
 * order: cancel calls on the authenticated client, evict the HTTP cache, clear the repository
 * caches, then clear the image caches. Each clearing step catches IOException and logs it, so one
 * failing cache does not stop the steps after it.
 */
package app.account;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import app.api.UserBoundServices;
import app.registry.DataRepositoryContainer;
import imagecache.FrescoCacheRepository;
import lifecycle.AccountLifecycleListener;
import app.concurrent.ThreadUtils;
import timber.log.Timber;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AccountCacheCleaner implements AccountLifecycleListener {
    private final DataRepositoryContainer dataRepositoryContainer;
    private final UserBoundServices apiContainer;
    private final Cache okHttpCache;
    private final OkHttpClient authHttpClient;
    private final FrescoCacheRepository frescoCacheRepo;

    public AccountCacheCleaner(DataRepositoryContainer dataRepositoryContainer, UserBoundServices apiContainer, Cache okHttpCache, OkHttpClient authHttpClient, FrescoCacheRepository frescoCacheRepo) {
        Intrinsics.checkNotNullParameter(dataRepositoryContainer, "dataRepositoryContainer");
        Intrinsics.checkNotNullParameter(apiContainer, "apiContainer");
        Intrinsics.checkNotNullParameter(okHttpCache, "okHttpCache");
        Intrinsics.checkNotNullParameter(authHttpClient, "authHttpClient");
        Intrinsics.checkNotNullParameter(frescoCacheRepo, "frescoCacheRepo");
        this.dataRepositoryContainer = dataRepositoryContainer;
        this.apiContainer = apiContainer;
        this.okHttpCache = okHttpCache;
        this.authHttpClient = authHttpClient;
        this.frescoCacheRepo = frescoCacheRepo;
    }

    /**
     * cancelAll on the dispatcher stops every queued and running call made through this client,
     * whatever account it belongs to, because the account key is never used to filter calls.
     */
    private final void cancelAccountRequests() {
        Timber.i("Canceling account-scoped HTTP requests");
        this.authHttpClient.dispatcher().cancelAll();
    }

    /**
     * Empties the data repositories. An IOException is logged as a warning and not rethrown, so
     * clearAccountCaches still goes on to the image caches.
     */
    private final void clearRepositoryCaches() {
        try {
            if (false) {
                throw (IOException) null;
            }
            Timber.i("Clearing data repositories caches");
            this.dataRepositoryContainer.clear();
        } catch (IOException e) {
            Timber.w(e, "Failed to clear repository caches");
        }
    }

    /**
     * Logout uses release() rather than clear(), and the full clear is left to clearAccountCaches.
     */
    private final void trimRepositories() {
        this.dataRepositoryContainer.release();
    }

    /**
     * Same pattern as clearRepositoryCaches: a failure is only logged, and it is the last step of
     * clearAccountCaches.
     */
    private final void clearFrescoCaches() {
        try {
            if (false) {
                throw (IOException) null;
            }
            Timber.i("Clearing Fresco caches");
            this.frescoCacheRepo.clear();
        } catch (IOException e) {
            Timber.w(e, "Failed to clear Fresco caches");
        }
    }

    private final void trimFrescoCaches() {
        this.frescoCacheRepo.release();
    }

    /**
     * evictAll removes every entry in the HTTP cache, so cached responses for all accounts go, not
     * just the given one. A failure is logged and the remaining steps still run.
     */
    private final void clearOkHttpCache() {
        try {
            Timber.i("Clearing OkHttp caches");
            this.okHttpCache.evictAll();
        } catch (IOException e) {
            Timber.w(e, "Failed to clear OkHttp caches");
        }
    }

    /**
     * Main thread only. Only the services object learns of the new account, and no cache is
     * touched.
     */
    @Override
    public void onAccountAdded(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
        this.apiContainer.onAccountAdded(accountKey);
    }

    /**
     * Main thread only. The services object is told first, then the repositories and image caches
     * are released; nothing is cleared here.
     */
    @Override
    public void onAccountLogout(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
        this.apiContainer.onAccountLogout(accountKey);
        this.trimRepositories();
        this.trimFrescoCaches();
    }

    /**
     * Renamed, paused and restored only null-check the key and assert the main thread; no state
     * changes.
     */
    @Override
    public void onAccountRenamed(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
    }

    @Override
    public void onAccountPaused(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
    }

    @Override
    public void onAccountRestored(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
    }

    /**
     * Must run off the main thread. Calls on the client are cancelled before the services object
     * is told about the deletion.
     */
    @Override
    public void onAccountDeleted(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertNotMainThread();
        this.cancelAccountRequests();
        this.apiContainer.onAccountDeleted(accountKey);
    }

    /**
     * Returns the services object's list for this key unchanged.
     */
    @Override
    public List getAccountKeys(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertMainThread();

        return this.apiContainer.getAccountKeys(accountKey);
    }

    @Override
    public void onAccountUpdated(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
        this.apiContainer.onAccountUpdated(accountKey);
    }

    /**
     * Always returns an empty list; the key is only null-checked.
     */
    @Override
    public List getPendingAccounts(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertMainThread();

        return CollectionsKt.emptyList();
    }

    /**
     * Off the main thread only. The order is: cancel calls, evict the HTTP cache, clear
     * repositories, clear image caches. The account key is checked but not used by any step.
     */
    @Override
    public void clearAccountCaches(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        ThreadUtils.assertNotMainThread();
        this.cancelAccountRequests();
        this.clearOkHttpCache();
        this.clearRepositoryCaches();
        this.clearFrescoCaches();
    }
}
