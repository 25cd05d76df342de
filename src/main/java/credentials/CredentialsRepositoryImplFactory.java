package credentials;

import android.accounts.AccountManager;
import android.content.Context;

import app.local.LocalStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a CredentialsRepository2 on the context and the AccountManager. The local
 * store is provided beside them; the repository keeps its own preferences file.
 */
public final class CredentialsRepository2Factory implements Factory<CredentialsRepository2> {
    private final Provider<Context> contextProvider;
    private final Provider<LocalStore> localStoreProvider;
    private final Provider<AccountManager> accountManagerProvider;

    public CredentialsRepository2Factory(Provider<Context> contextProvider, Provider<LocalStore> localStoreProvider, Provider<AccountManager> accountManagerProvider) {
        this.contextProvider = contextProvider;
        this.localStoreProvider = localStoreProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public CredentialsRepository2 get() {
        return new CredentialsRepository2(contextProvider.get(), accountManagerProvider.get());
    }

    public static CredentialsRepository2Factory create(Provider<Context> contextProvider, Provider<LocalStore> localStoreProvider, Provider<AccountManager> accountManagerProvider) {
        return new CredentialsRepository2Factory(contextProvider, localStoreProvider, accountManagerProvider);
    }
}
