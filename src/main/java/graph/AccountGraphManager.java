/*
 * Graphs pass as a plain Object, so setUp must be given the same value that create returned.
 */
package graph;

import android.content.Context;

/**
 * Builds the account-level graph from the app graph, sets it up, and initializes it once.
 */
public interface AccountGraphManager {
    Object create(Context appContext, Object graphArgs);

    void setUp(Context appContext, Object accountGraph);

    void initialize(Context appContext);
}
