/*
 * Holds the latest Context and passes it to listeners. A listener added while a context is set is
 * called at once, and each later attach calls every registered listener. clearContext only forgets
 * the context for future adds and notifies no one.
 */
package app.context;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ContextBroadcaster {
    private volatile Context context;

    /**
     * The copy-on-write set lets attach iterate while other threads add listeners. A listener
     * added twice keeps one entry, although the immediate callback in addListener runs each time.
     */
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public final void addListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Context ctx = context;
        if (ctx != null) {
            listener.onContextAvailable(ctx);
        }
        listeners.add(listener);
    }

    public final void clearContext() {
        context = null;
    }

    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Iterator<ContextListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onContextAvailable(context);
        }
    }
}
