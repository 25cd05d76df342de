package channel;

/**
 * A channel tasks are sent on.
 */
public interface Channel {
}
