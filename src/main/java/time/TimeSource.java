package time;

/**
 * Tells the task executors the time.
 */
public interface TimeSource {
}
