package jobs;

/**
 * The store of the app's background jobs.
 */
public final class JobStore {
}
