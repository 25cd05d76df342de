package app.account;

import ca.c_2;
import ca.z_2;
import app.api.UserBoundServices;
import app.registry.DataRepositoryContainer;
import imagecache.FrescoCacheRepository;
import lifecycle.AccountLifecycleListener;
import app.concurrent.ThreadUtils;
import xa.a_2;

import java.io.IOException;
import java.util.List;

import p8.r_2;

/**
 * Reacts to account lifecycle events. It notifies the API services and releases or clears the
 * caches it was given.
 */
public final class AccountCacheCleaner implements AccountLifecycleListener {
    private final DataRepositoryContainer dataRepositoryContainer;
    private final UserBoundServices apiContainer;
    private final c_2 okHttpCache;
    private final z_2 authHttpClient;
    private final FrescoCacheRepository frescoCacheRepo;

    public AccountCacheCleaner(DataRepositoryContainer dataRepositoryContainer, UserBoundServices apiContainer, c_2 okHttpCache, z_2 authHttpClient, FrescoCacheRepository frescoCacheRepo) {
        r_2.e(dataRepositoryContainer, "dataRepositoryContainer");
        r_2.e(apiContainer, "apiContainer");
        r_2.e(okHttpCache, "okHttpCache");
        r_2.e(authHttpClient, "authHttpClient");
        r_2.e(frescoCacheRepo, "frescoCacheRepo");
        this.dataRepositoryContainer = dataRepositoryContainer;
        this.apiContainer = apiContainer;
        this.okHttpCache = okHttpCache;
        this.authHttpClient = authHttpClient;
        this.frescoCacheRepo = frescoCacheRepo;
    }

    private final void cancelAccountRequests() {
        a_2.a.j("Canceling account-scoped HTTP requests");
        this.authHttpClient.s().a();
    }

    private final void clearRepositoryCaches() {
        try {
            if (false) {
                throw (IOException) null;
            }
            a_2.a.j("Clearing data repositories caches");
            this.dataRepositoryContainer.clear();
        } catch (IOException e) {
            // The failure is logged and swallowed, so the later clear steps still run.
            a_2.a.u(e, "Failed to clear repository caches");
        }
    }

    /**
     * Release, not clear. Logout uses this, so cached repository data is not wiped there.
     */
    private final void trimRepositories() {
        this.dataRepositoryContainer.release();
    }

    private final void clearFrescoCaches() {
        try {
            if (false) {
                throw (IOException) null;
            }
            a_2.a.j("Clearing Fresco caches");
            this.frescoCacheRepo.clear();
        } catch (IOException e) {
            a_2.a.u(e, "Failed to clear Fresco caches");
        }
    }

    private final void trimFrescoCaches() {
        this.frescoCacheRepo.release();
    }

    private final void clearOkHttpCache() {
        try {
            a_2.a.j("Clearing OkHttp caches");
            this.okHttpCache.d();
        } catch (IOException e) {
            // Logged and swallowed, like the other clear steps, so one failing cache does not stop
            // the rest.
            a_2.a.u(e, "Failed to clear OkHttp caches");
        }
    }

    @Override
    public void onAccountAdded(String accountKey) {
        r_2.e(accountKey, "accountKey");
        // All callbacks except deletion and cache clearing must run on the main thread.
        ThreadUtils.assertMainThread();
        this.apiContainer.onAccountAdded(accountKey);
    }

    @Override
    public void onAccountLogout(String accountKey) {
        // Logout only releases repository and image caches. Their contents are cleared only by
        // clearAccountCaches.
        r_2.e(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
        this.apiContainer.onAccountLogout(accountKey);
        this.trimRepositories();
        this.trimFrescoCaches();
    }

    @Override
    public void onAccountRenamed(String accountKey) {
        r_2.e(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
    }

    @Override
    public void onAccountPaused(String accountKey) {
        r_2.e(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
    }

    @Override
    public void onAccountRestored(String accountKey) {
        r_2.e(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
    }

    @Override
    public void onAccountDeleted(String accountKey) {
        r_2.e(accountKey, "accountKey");
        // Unlike most callbacks, deletion must run off the main thread. Requests are cancelled
        // before the API services drop the account.
        ThreadUtils.assertNotMainThread();
        this.cancelAccountRequests();
        this.apiContainer.onAccountDeleted(accountKey);
    }

    @Override
    public List getAccountKeys(String accountKey) {
        r_2.e(accountKey, "accountKey");
        ThreadUtils.assertMainThread();

        return this.apiContainer.getAccountKeys(accountKey);
    }

    @Override
    public void onAccountUpdated(String accountKey) {
        r_2.e(accountKey, "accountKey");
        ThreadUtils.assertMainThread();
        this.apiContainer.onAccountUpdated(accountKey);
    }

    @Override
    public List getPendingAccounts(String accountKey) {
        r_2.e(accountKey, "accountKey");
        ThreadUtils.assertMainThread();

        return d8.r_2.i();
    }

    @Override
    public void clearAccountCaches(String accountKey) {
        r_2.e(accountKey, "accountKey");
        // This must run off the main thread. Requests are cancelled first, then the HTTP,
        // repository and image caches are cleared in that order, each step catching its own
        // IOException.
        ThreadUtils.assertNotMainThread();
        this.cancelAccountRequests();
        this.clearOkHttpCache();
        this.clearRepositoryCaches();
        this.clearFrescoCaches();
    }
}
