package app.account;

import J7.f_2;
import ca.z_2;
import app.api.UserBoundServices;
import app.registry.DataRepositoryContainer;
import imagecache.FrescoCacheRepository;

/**
 * Each get() builds a new cleaner from five providers resolved at call time.
 */
public final class AccountCacheCleanerFactory implements J7.c_2 {
    private final f_2 dataRepositoryContainerProvider;
    private final f_2 apiContainerProvider;
    private final f_2 okHttpCacheProvider;
    private final f_2 authHttpClientProvider;
    private final f_2 frescoCacheRepoProvider;

    /**
     * Providers are stored without null checks, so a null one fails only when get() runs.
     */
    public AccountCacheCleanerFactory(f_2 provider, f_2 provider2, f_2 provider3, f_2 provider4, f_2 provider5) {
        this.dataRepositoryContainerProvider = provider;
        this.apiContainerProvider = provider2;
        this.okHttpCacheProvider = provider3;
        this.authHttpClientProvider = provider4;
        this.frescoCacheRepoProvider = provider5;
    }

    public static AccountCacheCleanerFactory create(f_2 provider, f_2 provider2, f_2 provider3, f_2 provider4, f_2 provider5) {
        return new AccountCacheCleanerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static AccountCacheCleaner newInstance(DataRepositoryContainer dataRepositoryContainer, UserBoundServices userBoundServices, ca.c_2 httpCache, z_2 authHttpClient, FrescoCacheRepository frescoCacheRepository) {
        return new AccountCacheCleaner(dataRepositoryContainer, userBoundServices, httpCache, authHttpClient, frescoCacheRepository);
    }

    @Override // J7.f_2
    public AccountCacheCleaner get() {
        // Provider slots must follow this order: data repositories, API services, HTTP cache, auth
        // client, image cache. A provider in the wrong slot throws ClassCastException here.
        return newInstance((DataRepositoryContainer) this.dataRepositoryContainerProvider.get(), (UserBoundServices) this.apiContainerProvider.get(), (ca.c_2) this.okHttpCacheProvider.get(), (z_2) this.authHttpClientProvider.get(), (FrescoCacheRepository) this.frescoCacheRepoProvider.get());
    }
}
