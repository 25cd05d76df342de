/*
 * Dagger factory supplying the account key string, read from AccountDetails through
 * RepositoryModule on every get. A null key throws inside RepositoryModule before
 * checkNotNullFromProvides is reached.
 */
package app.di;

import account.AccountDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountIdFactory implements Factory {
    private final Provider accountDetailsProvider;

    public AccountIdFactory(Provider accountDetailsProvider) {
        this.accountDetailsProvider = accountDetailsProvider;
    }

    public static String provideAccountId(AccountDetails accountRepo) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAccountId(accountRepo));
    }

    public static AccountIdFactory create(Provider accountDetailsProvider) {
        return new AccountIdFactory(accountDetailsProvider);
    }

    @Override
    public String get() {
        return provideAccountId((AccountDetails) accountDetailsProvider.get());
    }
}
