package repository;

/**
 * A repository of the app's data, as handed out by the DI graph.
 */
public interface Repository {
}
