/*
 * RequestListener implementation with no methods of its own, keeping one static instance.
 */
package app.request;

public class NoOpRequestListener implements RequestListener {
    private static final RequestListener instance = new NoOpRequestListener();
}
