/*
 * Supplies the pieces of the data-request pipeline from a singleton object that factories reach
 * through INSTANCE. A lifecycle manager is built on the main-thread executor and exposed both as
 * itself and as DataRequestLifecycle. The processor combines a manager with an I/O ExecutorService
 * and a callback executor. The module also hands out the default shared preferences and a new
 * RequestTracker.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.concurrent.MainThreadExecutor;
import app.request.DataRequestLifecycle;
import app.request.DataRequestLifecycleManager;
import app.request.DataRequestLifecycleManagerImpl;
import app.tracker.RequestTracker;

import com.zalvalin.data.repository.request.DataRequestProcessor;

import java.util.concurrent.ExecutorService;

public final class DataRequestModule {

    public static final DataRequestModule INSTANCE = new DataRequestModule();

    /**
     * Compile-time switch that is read each time a processor is created; while it is false, the
     * logging call is skipped.
     */
    private static final boolean LOG_ENABLED = false;

    private DataRequestModule() {

    }

    public final DataRequestLifecycleManager provideDataRequestLifecycleManager(MainThreadExecutor callbackExecutor) {
        // second constructor argument is left to its default
        return new DataRequestLifecycleManagerImpl(callbackExecutor);
    }

    /**
     * Returns the manager unchanged, so both bindings refer to one object whenever the same
     * manager is passed in.
     */
    public final DataRequestLifecycle provideDataRequestLifecycle(DataRequestLifecycleManager manager) {
        return manager;
    }

    /**
     * Builds a new processor on every call from the three given collaborators, and applies the
     * logging switch only after construction.
     */
    public final DataRequestProcessor provideDataRequestProcessor(DataRequestLifecycleManager dataRequestLifecycleManager,
                                                                  ExecutorService ioExecutor,
                                                                  MainThreadExecutor callbackExecutor) {
        DataRequestProcessor processor = new DataRequestProcessor(dataRequestLifecycleManager, ioExecutor, callbackExecutor);
        if (LOG_ENABLED) {
            // Logging is turned on through the companion object, not through the processor
            // instance just built.
            DataRequestProcessor.Companion.enableLogging();
        }
        return processor;
    }

    public final SharedPreferences provideSharedPreferences(Context context) {
        // Uses the platform's default preferences file for the given context.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Takes no inputs; each call makes a fresh tracker.
     */
    public final RequestTracker provideRequestTracker() {
        return new RequestTracker();
    }
}
