package view;

/**
 * A screen that hosts presenters and their view delegates.
 */
public interface ScreenHost {
}
