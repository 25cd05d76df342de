/*
 * Maps each Class to one service object in a concurrent map; a later addService for the same class
 * replaces the earlier entry.
 */
package services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Holds services by class. Its work runs at once, in the order it is asked for, on the caller's
 * thread: binding the services does no I/O, and a caller (a login listener, say) can use them as
 * soon as the call returns.
 */
public abstract class ServiceBase {
    private final Map<Class, Object> services = new ConcurrentHashMap<>();
    /**
     * Runnable::run executes each task inline on the calling thread, so work handed to getExecutor
     * finishes before execute returns.
     */
    private final Executor executor = Runnable::run;

    protected Executor getExecutor() {
        return executor;
    }

    public Object getService(Class serviceClass) {
        // Returns null for a class that was never added; the result is untyped, so callers cast
        // it.
        return services.get(serviceClass);
    }

    protected void addService(Class serviceClass, Object service) {
        services.put(serviceClass, service);
    }
}
