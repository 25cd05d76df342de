/*
 * initialize takes the Object that createGlobalComponent returned, so the two must run in that
 * order.
 */
package initializer;

import android.content.Context;

/**
 * Builds the process-wide component and then sets the process up with it.
 */
public interface GlobalInitializer {
    Object createGlobalComponent(Context appContext);

    void initialize(Context appContext, Object globalComponent);
}
