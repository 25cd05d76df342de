/*
 * Hands out fresh executors on every call: a new cached IO pool, or a main-thread poster.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ExecutorProvider {
    public ExecutorService newIoExecutorService() {
        return ThreadUtils.newIoThreadPool();
    }

    public Executor newMainExecutor() {
        return new MainThreadExecutor();
    }
}
