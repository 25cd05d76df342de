/*
 * Lets implementers override only the calls they care about; the network-monitoring pair receives
 * the application context.
 */
package appstate;

import android.content.Context;

/**
 * Told when the app's work should start or stop: all of it (startAll/stopAll) or the network
 * monitoring. Each call does nothing unless the listener takes it up.
 */
public interface AppStateListener {

    default void startAll() {
    }

    default void stopAll() {
    }

    default void startNetworkMonitoring(Context appContext) {
    }

    default void stopNetworkMonitoring(Context appContext) {
    }
}
