/*
 * DataRequestProcessor calls this first when saving a source result, before the ChangeListener.
 */
package callback;

import app.registry.Provider;

/**
 * Told of a request's result under the request's name.
 */
public interface KeyListener {
    void onResult(String op, Provider data);
}
