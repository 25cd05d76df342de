package settings;

/**
 * The settings the task executors run with.
 */
public interface TaskSettings {
}
