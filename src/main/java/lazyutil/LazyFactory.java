/*
 * Wraps Kotlin's lazy for Java callers; the default lazy mode locks, so concurrent first reads
 * share one initialization.
 */
package lazyutil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values for Java callers: the initializer runs once, on the first getValue().
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
