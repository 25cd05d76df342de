/*
 * Supplies one shared no-op block that returns Unit, for Java code that must pass an optional
 * Kotlin callback.
 */
package defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Default blocks for optional callbacks.
 */
public final class DefaultBlocks {
    private static final Function0<Unit> NOTHING = () -> Unit.INSTANCE;

    private DefaultBlocks() {
    }

    /** A block that does nothing. */
    public static Function0<Unit> block() {
        return NOTHING;
    }
}
