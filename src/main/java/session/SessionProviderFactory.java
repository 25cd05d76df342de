package session;

import caching.SecondaryCache;
import credentials.CredentialsRepository2;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The cache of the session-auth results of the accounts whose credentials the repository holds;
 * one per graph.
 */
public final class SessionProviderFactory implements Factory<SecondaryCache> {
    private final Provider<CredentialsRepository2> credentialsProvider;
    private final SecondaryCache cache = new SecondaryCache();

    public SessionProviderFactory(Provider<CredentialsRepository2> credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public SecondaryCache get() {
        return cache;
    }

    public static SessionProviderFactory create(Provider<CredentialsRepository2> credentialsProvider) {
        return new SessionProviderFactory(credentialsProvider);
    }
}
