/*
 * Creates threads named from a prefix and a per-factory counter, in the security manager's thread
 * group when one is installed and otherwise the creating thread's group, each forced to non-daemon
 * at normal priority.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 1 and getAndIncrement is atomic, so concurrent calls get distinct numbers: with
     * name IO-BoundThreadPool the first two threads are IO-BoundThreadPool-thread-1 and
     * IO-BoundThreadPool-thread-2.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    private final ThreadGroup threadGroup;
    private final String namePrefix;

    public NamedThreadFactory(String name) {
        SecurityManager securityManager = System.getSecurityManager();
        this.threadGroup = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = name + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.threadGroup, runnable, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);
        // New threads inherit daemon status and priority from the creating thread. These lines
        // force non-daemon at normal priority whichever thread asks.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
