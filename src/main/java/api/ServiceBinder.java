/*
 * Holds one service object for a binder subclass, replaced whenever the sync handler's update
 * runs. The field is volatile, so a service bound on one thread is seen by callers on another.
 * getService fails fast while nothing is bound.
 */
package api;

/**
 * Holds the service an API client created for it; the holder's calls go to the service bound last.
 */
public abstract class ServiceBinder implements sync.SyncHandler {
    private volatile Object service;

    public void setService(Object service) {
        this.service = service;
    }

    /** A session binds the service its client made (null when the session stops). */
    @Override
    public void update(Object service) {
        setService(service);
    }

    public Object getService() {
        Object bound = this.service;
        if (bound == null) {
            // e.g. a subclass named FooBinder reports "FooBinder is not bound to a service".
            throw new IllegalStateException(getClass().getSimpleName() + " is not bound to a service");
        }
        return bound;
    }
}
