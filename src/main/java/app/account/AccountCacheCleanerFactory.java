/*
 * Dagger factory that builds AccountCacheCleaner from five providers. get() pulls one value from
 * each provider in constructor order, casts it to the needed type and hands the values to
 * newInstance, which calls the constructor; the constructor then rejects any null. Each get() asks
 * every provider again, so whether cleaners share parts depends on the providers, not on this
 * class.
 */
package app.account;

import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import app.api.UserBoundServices;
import app.registry.DataRepositoryContainer;
import imagecache.FrescoCacheRepository;
import dagger.internal.Factory;
import okhttp3.Cache;

public final class AccountCacheCleanerFactory implements Factory {
    /**
     * The providers are raw types, so a value of the wrong type only shows up as a
     * ClassCastException at the casts in get().
     */
    private final Provider dataRepositoryContainerProvider;
    private final Provider apiContainerProvider;
    private final Provider okHttpCacheProvider;
    private final Provider authHttpClientProvider;
    private final Provider frescoCacheRepoProvider;

    public AccountCacheCleanerFactory(Provider dataRepositoryContainerProvider, Provider apiContainerProvider, Provider okHttpCacheProvider, Provider authHttpClientProvider, Provider frescoCacheRepoProvider) {
        this.dataRepositoryContainerProvider = dataRepositoryContainerProvider;
        this.apiContainerProvider = apiContainerProvider;
        this.okHttpCacheProvider = okHttpCacheProvider;
        this.authHttpClientProvider = authHttpClientProvider;
        this.frescoCacheRepoProvider = frescoCacheRepoProvider;
    }

    /**
     * Only stores the providers; none of them is read until get().
     */
    public static AccountCacheCleanerFactory create(Provider dataRepositoryContainerProvider, Provider apiContainerProvider, Provider okHttpCacheProvider, Provider authHttpClientProvider, Provider frescoCacheRepoProvider) {
        return new AccountCacheCleanerFactory(dataRepositoryContainerProvider, apiContainerProvider, okHttpCacheProvider, authHttpClientProvider, frescoCacheRepoProvider);
    }

    /**
     * Builds the cleaner straight from ready values, without providers, passing the arguments to
     * the constructor in the same order.
     */
    public static AccountCacheCleaner newInstance(DataRepositoryContainer dataRepositoryContainer, UserBoundServices userBoundServices, Cache httpCache, OkHttpClient authHttpClient, FrescoCacheRepository frescoCacheRepository) {
        return new AccountCacheCleaner(dataRepositoryContainer, userBoundServices, httpCache, authHttpClient, frescoCacheRepository);
    }

    @Override // Provider
    public AccountCacheCleaner get() {
        // The argument order must match the constructor: repository container, services, HTTP
        // cache, authenticated client, image cache repository.
        return newInstance((DataRepositoryContainer) this.dataRepositoryContainerProvider.get(), (UserBoundServices) this.apiContainerProvider.get(), (Cache) this.okHttpCacheProvider.get(), (OkHttpClient) this.authHttpClientProvider.get(), (FrescoCacheRepository) this.frescoCacheRepoProvider.get());
    }
}
