/*
 * Guards work with one non-fair read-write lock: runReadLocked lets readers run together, while
 * runWriteLocked and runWriteLockedTask run exclusively, all through ThreadUtils, which first
 * asserts the caller is off the main thread when checkThreads is true and thread checks are
 * enabled. The no-argument constructor turns checkThreads on.
 */
package app.concurrent;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockGuard {
    private final boolean checkThreads;
    private final ReentrantReadWriteLock lock;

    public LockGuard() {
        this(true);
    }

    public Object runReadLocked(ThreadUtils.ResultTask resultTask) {
        return ThreadUtils.runLockedCallable(this.lock.readLock(), resultTask, this.checkThreads);
    }

    public Object runWriteLocked(ThreadUtils.ResultTask resultTask) {
        return ThreadUtils.runLockedCallable(this.lock.writeLock(), resultTask, this.checkThreads);
    }

    public void runWriteLockedTask(Runnable runnable) {
        ThreadUtils.runLockedTask(this.lock.writeLock(), runnable, this.checkThreads);
    }

    public LockGuard(boolean checkThreads) {
        this.checkThreads = checkThreads;
        this.lock = new ReentrantReadWriteLock(false);
    }
}
