/*
 * Static provision helpers: one reads the account key from AccountDetails and throws if it is
 * null, and the other returns a RepositoryImpl unchanged as its Repository type.
 */
package app.di;

import account.AccountDetails;

import kotlin.jvm.internal.Intrinsics;
import repository.Repository;
import repositoryimpl.RepositoryImpl;

public final class RepositoryModule {
    public static final RepositoryModule INSTANCE = new RepositoryModule();

    private RepositoryModule() {
    }

    public final String provideAccountId(AccountDetails accountRepo) {
        Intrinsics.checkNotNullParameter(accountRepo, "accountRepo");
        String accountKey = accountRepo.getAccountKey();
        // A missing key throws here rather than being returned as null.
        Intrinsics.checkNotNull(accountKey);
        return accountKey;
    }

    public final Repository provideRepository(RepositoryImpl repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        return repository;
    }
}
