/*
 * Plants one Timber DebugTree whose message formatting first turns every argument that is not
 * text, a number or a boolean into the serializer's string form.
 */
package lifecycle;

import app.util.text.SerializedString;
import app.util.text.Serializer;
import timber.log.Timber;

/**
 * Plants the app's log tree once: it writes to the platform log, with the arguments of a log line
 * that are neither text nor numbers written as JSON by the graph's serializer.
 */
public final class LogInterceptorInstaller {
    private LogInterceptorInstaller() {
    }

    public static void install(GlobalLifecycleDelegate lifecycleDelegate, Serializer serializer) {
        // Any planted tree, from here or from elsewhere, makes this a no-op, so repeated calls
        // never stack trees.
        if (Timber.treeCount() > 0) {
            return;
        }
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected String formatMessage(String message, Object[] args) {
                // Works on a copy so the caller's argument array is left unchanged.
                Object[] shown = args.clone();
                for (int i = 0; i < shown.length; i++) {
                    Object arg = shown[i];
                    if (arg != null && !(arg instanceof CharSequence || arg instanceof Number || arg instanceof Boolean)) {
                        try {
                            shown[i] = SerializedString.asString(serializer.serialize(arg, arg.getClass()));
                        } catch (RuntimeException notSerializable) {
                            shown[i] = String.valueOf(arg);
                        }
                    }
                }
                return super.formatMessage(message, shown);
            }
        });
    }
}
