/*
 * Three lifecycle callbacks, each given a context, used by account components.
 */
package component;

import android.content.Context;

public interface AppLifecycleListener {
    void activate(Context context);

    void initialize(Context context);

    void setUp(Context context);
}
