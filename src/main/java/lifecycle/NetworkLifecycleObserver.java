/*
 * Process lifecycle observer that ties network monitoring to foreground time: onStart starts the
 * notifier and registers a listener, and onStop stops the notifier and removes that listener.
 * Connectivity changes reach subclasses through onNetworkStateChanged, and each lifecycle callback
 * can log the current process state when isLoggingEnabled returns true. Subclasses supply both
 * abstract methods, and the remaining lifecycle callbacks only log.
 */
package lifecycle;

import network.NetworkStateNotifier;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public abstract class NetworkLifecycleObserver implements DefaultLifecycleObserver, LifecycleAware {
  private final Context appContext;
  private final NetworkStateNotifier networkNotifier;
  private final NetworkStateNotifier.NetworkStateListener networkCallback;

  protected NetworkLifecycleObserver(Context appContext, NetworkStateNotifier networkStateNotifier) {
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    Intrinsics.checkNotNullParameter(networkStateNotifier, "networkStateNotifier");
    this.appContext = appContext;
    this.networkNotifier = networkStateNotifier;
    // The listener is built once and kept in a field, so removeListener in stopNetworkMonitoring
    // gets the same instance that addListener registered.
    this.networkCallback = connected -> dispatchNetworkChange(this, connected);
  }

  /**
   * Controls whether this observer should emit informational logs.
   */
  protected abstract boolean isLoggingEnabled();

  public final String getLifecycleState() {
    // Reads the process-wide lifecycle state rather than that of the owner passed to the
    // callbacks, giving a value such as "STARTED" or "RESUMED".
    return ProcessLifecycleOwner.Companion.get().getLifecycle().getCurrentState().toString();
  }

  @Override
  public void startNetworkMonitoring(Context appContext) {
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    // The notifier is started before the listener is added; the context argument is only
    // null-checked and not otherwise used.
    this.networkNotifier.start();
    this.networkNotifier.addListener(this.networkCallback);
  }

  @Override
  public void stopNetworkMonitoring(Context appContext) {
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    // Stopping follows the same order as starting, so each onStart/onStop pair adds and then
    // removes the one listener.
    this.networkNotifier.stop();
    this.networkNotifier.removeListener(this.networkCallback);
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    if (isLoggingEnabled()) {
      // Creation and destruction log at debug level, pause and resume at verbose, and start and
      // stop at info.
      Timber.d("Lifecycle: process created (state: %s)", this.getLifecycleState());
    }
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    if (isLoggingEnabled()) {
      Timber.d("Lifecycle: process is being destroyed (state: %s)", this.getLifecycleState());
    }
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    if (isLoggingEnabled()) {
      Timber.v("Lifecycle: process paused (state: %s)", this.getLifecycleState());
    }
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    if (isLoggingEnabled()) {
      Timber.v("Lifecycle: process resumed (state: %s)", this.getLifecycleState());
    }
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    startNetworkMonitoring(appContext);
    if (isLoggingEnabled()) {
      Timber.i("Lifecycle: process in foreground (state: %s)", this.getLifecycleState());
    }
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    stopNetworkMonitoring(appContext);
    if (isLoggingEnabled()) {
      Timber.i("Lifecycle: process in the background (state: %s)", this.getLifecycleState());
    }
  }

  protected abstract void onNetworkStateChanged(boolean connected);

  /**
   * Static forwarder used by the listener lambda; it only calls the observer's
   * onNetworkStateChanged with the reported flag.
   */
  private static final void dispatchNetworkChange(
      NetworkLifecycleObserver observer,
      boolean connected
  ) {
    observer.onNetworkStateChanged(connected);
  }
}
