package cache;

/**
 * A cache the task executors keep their results in.
 */
public interface Cache {
}
