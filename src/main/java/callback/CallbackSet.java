/*
 * Groups the futures of requests started through CallbackRef.enqueue so one call cancels them all.
 * add starts a request at once, and cancel interrupts every recorded future and empties the list,
 * so the set can be used again.
 */
package callback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import reference.CallbackRef;

/**
 * The requests started under one key; cancel stops them all.
 */
public final class CallbackSet {
    private final List<Future<?>> running = new ArrayList<>();

    private CallbackSet() {
    }

    public static CallbackSet create(CallbackRef callbackRef) {
        CallbackSet set = new CallbackSet();
        set.add(callbackRef);
        return set;
    }

    public synchronized void add(CallbackRef callbackRef) {
        running.add(callbackRef.enqueue());
    }

    public synchronized void cancel() {
        for (Future<?> future : running) {
            future.cancel(true);
        }
        running.clear();
    }
}
