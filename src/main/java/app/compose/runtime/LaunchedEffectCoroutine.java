package app.compose.runtime;

import app.functions.TwoArgFunction;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class LaunchedEffectCoroutine {
    private final TwoArgFunction block;
    private final CoroutineScope scope;
    private final Job job;

    public LaunchedEffectCoroutine(CoroutineContext coroutineContext, TwoArgFunction block) {
        this.block = block;
        // Each instance builds its own scope from the composer's context, and launches block in it.
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
        this.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block::invoke);
    }

    // Cancels this effect's job only: the scope may share the composer's own job.
    public void cancel() {
        this.job.cancel((CancellationException) null);
    }
}
