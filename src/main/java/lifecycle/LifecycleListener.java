package lifecycle;

import services.AccountObserver;

/**
 * Follows the stored accounts' lifecycle: added, changed, removed.
 */
public interface LifecycleListener extends AccountObserver {
}
