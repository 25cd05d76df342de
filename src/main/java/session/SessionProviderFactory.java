/*
 * Dagger factory that creates one SecondaryCache along with the factory and returns that same
 * instance from every get, so all users of one factory share the cache.
 */
package session;

import caching.SecondaryCache;
import credentials.CredentialsRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The cache of the session-auth results of the accounts whose credentials the repository holds;
 * one per graph.
 */
public final class SessionProviderFactory implements Factory<SecondaryCache> {
    private final Provider<CredentialsRepositoryImpl> credentialsProvider;
    /**
     * Created eagerly per factory, so each create call yields a factory with a separate cache.
     */
    private final SecondaryCache cache = new SecondaryCache();

    public SessionProviderFactory(Provider<CredentialsRepositoryImpl> credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public SecondaryCache get() {
        // No new instance per call: repeated gets return the identical cache.
        return cache;
    }

    public static SessionProviderFactory create(Provider<CredentialsRepositoryImpl> credentialsProvider) {
        return new SessionProviderFactory(credentialsProvider);
    }
}
