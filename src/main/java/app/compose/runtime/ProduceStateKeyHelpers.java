/*
 * Both entry points remember one MutableState and launch an effect, keyed by the given keys, whose
 * block wraps producer, so producer writes into that same state. withKeys takes a key array and
 * withTwoKeys takes two keys.
 */
package app.compose.runtime;

import app.functions.TwoArgFunction;

import kotlinx.coroutines.CoroutineScope;

/**
 * produceState: a remembered state that starts at initialValue and that producer writes from a
 * launched effect, restarted when the keys change.
 */
public abstract class ProduceStateKeyHelpers {
    public static final ReadOnlyState withKeys(Object initialValue, Object[] keys, TwoArgFunction producer, Composer composer, int changed) {
        MutableState result = rememberState(initialValue, composer);
        EffectsKt.LaunchedEffectVarargKeys(keys, producerBlock(result, producer), composer, 0);
        return result;
    }

    public static final ReadOnlyState withTwoKeys(Object initialValue, Object key1, Object key2, TwoArgFunction producer, Composer composer, int changed) {
        MutableState result = rememberState(initialValue, composer);
        EffectsKt.LaunchedEffectTwoKeys(key1, key2, producerBlock(result, producer), composer, 0);
        return result;
    }

    /**
     * rememberedValue returns the Empty sentinel only the first time this slot is composed. The
     * new state is stored then, and later compositions get it back, ignoring any changed
     * initialValue.
     */
    private static MutableState rememberState(Object initialValue, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.companion.getEmpty()) {
            // Mask 2 leaves the policy argument to its default.
            state = StateFactory.mutableStateOf$default(initialValue, null, 2, null);
            composer.updateValue(state);
        }
        return (MutableState) state;
    }

    // The producer's receiver is the state together with the effect's coroutine context.
    private static TwoArgFunction producerBlock(MutableState result, TwoArgFunction producer) {
        return (scope, continuation) -> producer.invoke(new MutableStateWithScope(result, ((CoroutineScope) scope).getCoroutineContext()), continuation);
    }
}
