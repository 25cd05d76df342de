/*
 * Wraps android.os.Trace so a library's component setup appears as one named section; each push
 * needs a later pop on the same thread.
 */
package app.components;

import android.os.Trace;

/**
 * Marks the creation of a library's components as a section of the system trace.
 */
public final class ComponentTrace {
    private ComponentTrace() {
    }

    public static void push(String libraryName) {
        Trace.beginSection(libraryName);
    }

    public static void pop() {
        Trace.endSection();
    }
}
