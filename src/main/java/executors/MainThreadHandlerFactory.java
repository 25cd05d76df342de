/*
 * A static-only holder with a private constructor; every call returns a new MainThreadHandler, and
 * none is shared.
 */
package executors;

import app.concurrent.MainThreadHandler;

/**
 * Makes a handler on the main looper for each caller.
 */
public final class MainThreadHandlerFactory {
    private MainThreadHandlerFactory() {
    }

    public static MainThreadHandler provideMainThreadHandler() {
        return new MainThreadHandler();
    }
}
