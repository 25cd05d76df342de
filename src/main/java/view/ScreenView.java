package view;

/**
 * A view that a screen's presenters are bound to.
 */
public interface ScreenView {
}
