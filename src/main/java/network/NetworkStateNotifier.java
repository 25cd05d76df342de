package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the default network between start and stop and tells its listeners when the device goes
 * on or off line.
 */
public class NetworkStateNotifier {

    /**
     * Told of each change of connectivity.
     */
    public interface NetworkStateListener {
        void onNetworkStateChanged(boolean connected);
    }

    private final ConnectivityManager connectivityManager;
    private final CopyOnWriteArrayList<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            notifyListeners(true);
        }

        @Override
        public void onLost(Network network) {
            notifyListeners(isConnected());
        }
    };
    private boolean started;

    public NetworkStateNotifier(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public synchronized void start() {
        if (!started) {
            connectivityManager.registerDefaultNetworkCallback(callback);
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            connectivityManager.unregisterNetworkCallback(callback);
            started = false;
        }
    }

    public void addListener(NetworkStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnected() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private void notifyListeners(boolean connected) {
        for (NetworkStateListener listener : listeners) {
            listener.onNetworkStateChanged(connected);
        }
    }
}
