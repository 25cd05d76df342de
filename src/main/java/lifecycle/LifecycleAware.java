/*
 * Extends the app state listener contract with low-memory and memory-trim callbacks.
 */
package lifecycle;

import appstate.AppStateListener;

public interface LifecycleAware extends AppStateListener {

    void onLowMemory();

    void onTrimMemory(int level);
}
