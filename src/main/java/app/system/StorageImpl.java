/*
 * Watches the default network through ConnectivityManager and reports connectivity to listeners.
 * start and stop also tell observers whether the app is in the background. start registers the
 * network callback only once and stop unregisters it, and the started flag keeps the two balanced
 * across repeated calls. Both lists are copy-on-write, so adding or removing an entry during a
 * notification leaves the loop in progress undisturbed.
 */
package app.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import network.NetworkStateNotifier;

/**
 * NetworkStateNotifier on Android's ConnectivityManager. start() and stop() follow the app's
 * foreground (see NetworkLifecycleObserver), so observers hear of the background state from them.
 */
public final class StorageImpl implements NetworkStateNotifier {
    private final ConnectivityManager connectivityManager;
    private final CopyOnWriteArrayList<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<NetworkStateObserver> observers = new CopyOnWriteArrayList<>();
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // A newly available default network counts as connected without its capabilities being
            // checked.
            notifyListeners(true);
        }

        @Override
        public void onLost(Network network) {
            // Another network may still be up after one is lost, so the current state is checked
            // instead of assuming offline.
            notifyListeners(isConnected());
        }
    };
    /**
     * Read and written only inside the synchronized start and stop.
     */
    private boolean started;

    public StorageImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Obtained from the application context, not from the context passed in.
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public synchronized void start() {
        if (!started) {
            started = true;
            // Registering the same callback twice throws, and the flag prevents that.
            connectivityManager.registerDefaultNetworkCallback(callback);
        }
        // Observers are told on every start() call, even when the callback was already registered.
        for (NetworkStateObserver observer : observers) {
            observer.onBackgroundStateChanged(false);
        }
    }

    @Override
    public synchronized void stop() {
        if (started) {
            started = false;
            // Unregistering a callback that isn't registered throws, so this also runs only while
            // started.
            connectivityManager.unregisterNetworkCallback(callback);
        }
        for (NetworkStateObserver observer : observers) {
            observer.onBackgroundStateChanged(true);
        }
    }

    private boolean isConnected() {
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // Connected means there is an active network whose capabilities include internet; missing
        // capabilities count as offline.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private void notifyListeners(boolean connected) {
        for (NetworkStateListener listener : listeners) {
            // Listeners are called on the thread that delivers the network callback, not on the
            // thread that called start.
            listener.onNetworkStateChanged(connected);
        }
    }

    @Override
    public void addListener(NetworkStateListener listener) {
        // addIfAbsent keeps a listener from being added twice and hearing each change twice.
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addObserver(NetworkStateObserver observer) {
        observers.addIfAbsent(observer);
    }

    @Override
    public void removeObserver(NetworkStateObserver observer) {
        observers.remove(observer);
    }
}
