package store;

/**
 * The store the task executors keep their state in.
 */
public interface Store {
}
