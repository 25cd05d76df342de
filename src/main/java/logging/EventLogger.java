package logging;

/**
 * Logs the events of the task executors.
 */
public interface EventLogger {
}
