package app.compose.runtime;

import app.functions.TwoArgFunction;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LaunchedEffectCoroutine {
    private final TwoArgFunction block;
    private final CoroutineScope scope;

    public LaunchedEffectCoroutine(CoroutineContext coroutineContext, TwoArgFunction block) {
        this.block = block;
        // Each instance builds its own scope from the composer's context. block is stored here but
        // not started.
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
    }
}
