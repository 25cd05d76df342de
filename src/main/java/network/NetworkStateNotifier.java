/*
 * A contract for a notifier with two separate callback sets: connectivity listeners receive a
 * connected flag, and observers receive an in-background flag.
 */
package network;

/**
 * Tells listeners when the network comes and goes, and observers when the app goes to the
 * background or comes back, between start() and stop().
 */
public interface NetworkStateNotifier {
    void start();

    void stop();

    void addListener(NetworkStateListener listener);

    void removeListener(NetworkStateListener listener);

    void addObserver(NetworkStateObserver observer);

    void removeObserver(NetworkStateObserver observer);

    interface NetworkStateListener {
        void onNetworkStateChanged(boolean isConnected);
    }

    interface NetworkStateObserver {
        void onBackgroundStateChanged(boolean isInBackground);
    }
}
