/*
 * DataRequestProcessor calls this with a saved source result, after the KeyListener.
 */
package callback;

import app.registry.Provider;

/**
 * Told that a request's result changed what is stored under the request's name.
 */
public interface ChangeListener {
    void onChanged(String op, Provider data);
}
