/*
 * Runs each command by posting it to a Handler, by default one on the main looper, so commands run
 * later on that looper's thread in the order posted.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler handler;

    public MainThreadExecutor() {
        this(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }
}
