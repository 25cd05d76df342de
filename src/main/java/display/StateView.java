package display;

/**
 * A view that shows the state of its content.
 */
public interface StateView {
}
