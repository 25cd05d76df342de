package app.tracker;

/**
 * Keeps track of the app's requests; the graph provides one.
 */
public class RequestTracker {
}
