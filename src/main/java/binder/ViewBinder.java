package binder;

/**
 * A presenter contract that is bound to a view of its own.
 */
public interface ViewBinder {
}
