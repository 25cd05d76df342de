package app.presenter

/**
 * A callback that a presenter binds to an interactor to receive its results.
 */
interface Listener
