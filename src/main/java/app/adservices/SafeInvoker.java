/*
 * Runs a function that takes a Context, and logs a debug message with the adservices version
 * instead of failing when a NoClassDefFoundError is thrown. Callers then get null rather than a
 * crash when those classes cannot be loaded.
 */
package app.adservices;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SafeInvoker {
    public static final SafeInvoker instance = new SafeInvoker();

    private SafeInvoker() {
    }

    public final Object invokeSafely(Context context, String tag, Function1 manager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            return manager.invoke(context);
        } catch (NoClassDefFoundError e) {
            Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=" + AdServicesVersion.instance.describe());
            return null;
        }
    }

}
