/*
 * Wraps a callback that acknowledge() runs at most once, however many times or from however many
 * threads it is called.
 */
package app.events;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * A push event delivered to an account's event handlers; the handler acknowledges it once dealt
 * with, which tells the sender (once).
 */
public class PushEvent {
    private final Runnable onAcknowledged;
    private final AtomicBoolean acknowledged = new AtomicBoolean(false);

    public PushEvent(Runnable onAcknowledged) {
        Intrinsics.checkNotNullParameter(onAcknowledged, "onAcknowledged");
        this.onAcknowledged = onAcknowledged;
    }

    public void acknowledge() {
        // Only the call that flips false to true runs the callback. The flag is set first, so a
        // callback that throws is not retried.
        if (acknowledged.compareAndSet(false, true)) {
            onAcknowledged.run();
        }
    }
}
