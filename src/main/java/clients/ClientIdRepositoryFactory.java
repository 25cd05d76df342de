/*
 * A Dagger factory for ClientIdRepository: create() always returns the one shared factory, while
 * each get() builds a new repository.
 */
package clients;

import dagger.internal.Factory;

/**
 * The source of the product's client id, as the build sets it.
 */
public final class ClientIdRepositoryFactory implements Factory<ClientIdRepository> {
    private static final ClientIdRepositoryFactory INSTANCE = new ClientIdRepositoryFactory();

    @Override
    public ClientIdRepository get() {
        return new ClientIdRepository();
    }

    public static ClientIdRepositoryFactory create() {
        return INSTANCE;
    }
}
