/*
 * Dagger factory that exposes the RepositoryImpl from its provider as the Repository interface;
 * RepositoryModule returns the same object after a null check, so nothing is wrapped. Each get
 * asks the provider again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.Repository;
import repositoryimpl.RepositoryImpl;

public final class RepositoryFactory implements Factory {
    private final Provider repositoryProvider;

    public RepositoryFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryFactory create(Provider repositoryProvider) {
        return new RepositoryFactory(repositoryProvider);
    }

    public static Repository provideRepository(RepositoryImpl repository) {
       return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRepository(repository));
    }

    @Override
    public Repository get() {
        return provideRepository((RepositoryImpl) repositoryProvider.get());
    }
}
