package app.compose.runtime;

import app.functions.TwoArgFunction;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchedEffectCoroutine {
    private final TwoArgFunction block;
    private final CoroutineScope scope;

    public LaunchedEffectCoroutine(CoroutineContext coroutineContext, TwoArgFunction block) {
        this.block = block;
        // Each instance builds its own scope from the composer's context, and launches block in it.
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block::invoke);
    }
}
