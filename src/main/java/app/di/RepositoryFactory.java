package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.Repository;
import repositoryimpl.RepositoryImpl;

/**
 * Returns the provider's RepositoryImpl as a Repository; no new object is made, so the instance is
 * whatever the provider returns.
 */
public final class RepositoryFactory implements Factory {
    private final Provider provider;

    public RepositoryFactory(Provider provider) {
        this.provider = provider;
    }

    public static RepositoryFactory create(Provider provider) {
        return new RepositoryFactory(provider);
    }

    public static Repository provideRepository(RepositoryImpl repository) {
       return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRepository(repository));
    }

    @Override
    public Repository get() {
        return provideRepository((RepositoryImpl) provider.get());
    }
}
