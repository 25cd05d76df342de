package services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds services by class, and one background executor on which its work runs in order.
 */
public abstract class ServiceBase {
    private final Map<Class, Object> services = new ConcurrentHashMap<>();
    private ExecutorService executor;

    protected synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public Object getService(Class serviceClass) {
        return services.get(serviceClass);
    }

    protected void addService(Class serviceClass, Object service) {
        services.put(serviceClass, service);
    }
}
