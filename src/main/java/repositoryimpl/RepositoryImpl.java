package repositoryimpl;

import repository.Repository;

/**
 * The app's Repository, handed out by app.di.RepositoryModule as it is.
 */
public class RepositoryImpl implements Repository {
}
