package lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * A presenter that also observes the lifecycle of the screen it is bound to.
 */
public interface LifecycleCallbacks extends DefaultLifecycleObserver {
}
