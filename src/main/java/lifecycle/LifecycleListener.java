package lifecycle;

import java.util.Collections;
import java.util.List;

/**
 * Account events for the user-bound API services. Every member has a default, so a service
 * overrides only the events it uses.
 */
public interface LifecycleListener {
    default void onAccountAdded(String accountKey) {
    }

    default void onAccountLogout(String accountKey) {
    }

    default void onAccountDeleted(String accountKey) {
    }

    default void onAccountUpdated(String accountKey) {
    }

    default List getAccountKeys(String accountKey) {
        return Collections.emptyList();
    }
}
