/*
 * Has one abstract method, so Kotlin or Java code can implement it as a lambda.
 */
package app.context;

import android.content.Context;

/** Told by ContextBroadcaster when a Context is attached. */
public interface ContextListener {
    void onContextAvailable(Context context);
}
