package app.request;

/**
 * Listener of image request events; implementations override what they need.
 */
public interface RequestListener {
}
