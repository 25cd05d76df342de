/*
 * Provider-based factory that builds a CredentialsRepositoryImpl on demand. Each get() reads the
 * context and AccountManager providers again and returns a new repository, so nothing is cached
 * here and any sharing is left to the caller.
 */
package credentials;

import android.accounts.AccountManager;
import android.content.Context;

import app.local.LocalStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a CredentialsRepositoryImpl on the context and the AccountManager. The local
 * store is provided beside them; the repository keeps its own preferences file.
 */
public final class CredentialsRepositoryImplFactory implements Factory<CredentialsRepositoryImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<LocalStore> localStoreProvider;
    private final Provider<AccountManager> accountManagerProvider;

    public CredentialsRepositoryImplFactory(Provider<Context> contextProvider, Provider<LocalStore> localStoreProvider, Provider<AccountManager> accountManagerProvider) {
        this.contextProvider = contextProvider;
        this.localStoreProvider = localStoreProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public CredentialsRepositoryImpl get() {
        return new CredentialsRepositoryImpl(contextProvider.get(), accountManagerProvider.get());
    }

    /**
     * Static entry point that wraps the three providers without calling them; nothing is built
     * until get().
     */
    public static CredentialsRepositoryImplFactory create(Provider<Context> contextProvider, Provider<LocalStore> localStoreProvider, Provider<AccountManager> accountManagerProvider) {
        return new CredentialsRepositoryImplFactory(contextProvider, localStoreProvider, accountManagerProvider);
    }
}
