/*
 * of adapts a Kotlin Function0 through a method reference, so a Kotlin lambda can serve where Java
 * code expects this interface.
 */
package functional;

import kotlin.jvm.functions.Function0;

/**
 * Hands out a value each time it is asked; nothing is kept, so every get() runs the supplier
 * again.
 */
public interface Provider<T> {
    T get();

    static <T> Provider<T> of(Function0<? extends T> supplier) {
        return supplier::invoke;
    }
}
