package display;

/**
 * A view that shows the state of its content.
 */
public interface StateView {
    /** Hides the error shown over the content. */
    void clearError();
}
