/*
 * Wraps a MutableState together with a coroutine context so the pair can serve as a coroutine
 * scope. Reads and writes go straight to the wrapped state, and the context is handed back exactly
 * as it was given.
 */
package app.compose.runtime;

import kotlin.coroutines.CoroutineContext;

final class MutableStateWithScope implements MutableStateScope, MutableState {
    private final CoroutineContext coroutineContext;
    private final MutableState state;

    public MutableStateWithScope(MutableState mutableState, CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
        this.state = mutableState;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public Object getValue() {
        // Nothing is cached: each read asks the wrapped state again.
        return this.state.getValue();
    }

    @Override
    public void setValue(Object value) {
        this.state.setValue(value);
    }
}
