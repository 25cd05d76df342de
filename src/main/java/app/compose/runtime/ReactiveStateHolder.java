/*
 * Holds a value computed lazily: the calculation is not run at construction, only on the Lazy's
 * first access.
 */
package app.compose.runtime;

import app.functions.ZeroArgFunction;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReactiveStateHolder implements StateHolderSource {
    private final Lazy stateHolder;

    public ReactiveStateHolder(ZeroArgFunction calculation) {
        this.stateHolder = LazyKt.lazy(calculation::invoke);
    }
}
