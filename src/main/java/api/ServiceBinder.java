package api;

/**
 * Holds the service an API client created for it; the holder's calls go to the service bound last.
 */
public abstract class ServiceBinder {
    private volatile Object service;

    public void setService(Object service) {
        this.service = service;
    }

    public Object getService() {
        Object bound = this.service;
        if (bound == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " is not bound to a service");
        }
        return bound;
    }
}
