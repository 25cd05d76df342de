/*
 * Fans an account clearing out to a fixed list of listeners. clearAccount queues one task per
 * listener on the executor and returns at once, so each cache is cleared later and independently,
 * in whatever order the executor runs them.
 */
package components;

import java.util.List;
import java.util.concurrent.Executor;

import lifecycle.AccountLifecycleListener;

/**
 * Clears the caches of the account-bound components once an account has been cleared. The
 * clearing runs on the executor, off the main thread.
 */
public class ComponentsLifecycleManager {
    private final Executor ioExecutor;
    private final List<? extends AccountLifecycleListener> components;

    public ComponentsLifecycleManager(Executor ioExecutor, List<? extends AccountLifecycleListener> components) {
        this.ioExecutor = ioExecutor;
        this.components = components;
    }

    public void clearAccount(String accountKey) {
        for (AccountLifecycleListener component : components) {
            ioExecutor.execute(() -> component.clearAccountCaches(accountKey));
        }
    }
}
