/*
 * Static thread helpers: main-looper assertions, lock wrappers used by LockGuard, map helpers for
 * older API levels, and the IO pool factory. The assertions do nothing until
 * setThreadChecksEnabled(true) clears the shared volatile flag, and the lock wrappers run their
 * assertion before taking the lock.
 */
package app.concurrent;

import androidx.arch.core.util.Function;

import android.os.Build;
import android.os.Looper;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;

public abstract class ThreadUtils {
    // When true, the thread assertions below are skipped.
    private static volatile boolean threadChecksDisabled = true;

    public static void assertNotMainThread() {
        // Looper.myLooper() is null on a thread without a looper, so such threads pass here but
        // fail assertMainThread.
        if (!threadChecksDisabled && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call must not be made on the UI thread");
        }
    }

    public static void assertMainThread() {
        if (!threadChecksDisabled && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Call must be made on the UI thread");
        }
    }

    /**
     * Returns the value mapped to key after the call.
     */
    public static Object computeIfAbsentCompat(ConcurrentMap map, Object key, Function mappingFunction) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return map.computeIfAbsent(key, mappingFunction::apply);
        }
        // Before API 24 several threads can each run mappingFunction for one key; putIfAbsent
        // keeps only the first value stored, and the others return that value and discard their
        // own.
        Object value = map.get(key);
        if (value == null) {
            value = mappingFunction.apply(key);
            Object existing = map.putIfAbsent(key, value);
            if (existing != null) {
                return existing;
            }
        }
        return value;
    }

    public static ExecutorService newIoThreadPool() {
        // Each call builds a new cached pool with its own factory, so thread numbering restarts at
        // 1; idle threads are reused, and the pool adds threads without limit.
        return Executors.newCachedThreadPool(new NamedThreadFactory("IO-BoundThreadPool"));
    }

    public static void setThreadChecksEnabled(boolean enabled) {
        threadChecksDisabled = !enabled;
    }

    public static Object runLockedCallable(Lock lock, ResultTask resultTask, boolean checkThread) {
        if (checkThread) {
            assertNotMainThread();
        }
        lock.lock();
        // The lock is taken before try, so a failing lock() never reaches unlock, and the finally
        // releases it even when the task throws.
        try {
            return resultTask.run();
        } finally {
            lock.unlock();
        }
    }

    public static void runLockedTask(Lock lock, Runnable runnable, boolean checkThread) {
        if (checkThread) {
            assertNotMainThread();
        }
        lock.lock();
        try {
            runnable.run();
        } finally {
            lock.unlock();
        }
    }

    public static Object putIfAbsentCompat(ConcurrentMap map, Object key, Object value) {
        Object existing = map.putIfAbsent(key, value);
        // Returns the existing value when key was already mapped. Otherwise returns value.
        return existing == null ? value : existing;
    }

    public interface ResultTask {
        Object run();
    }
}
