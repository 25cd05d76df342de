/*
 * A Handler tied to the main looper, whichever thread constructs it.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
