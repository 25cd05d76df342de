package app.compose.runtime;

import app.functions.TwoArgFunction;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Thin entry points. Each method forwards its arguments unchanged to a helper.
 */
public abstract class StateFactory {
    public static final EqualityPolicy structuralEqualityPolicy() {
        return PresenterManager.structuralEqualityPolicy();
    }

    /**
     * The two trailing ints are passed through untouched.
     */
    public static final ReadOnlyState produceStateFromStateFlow(StateFlow stateFlow, CoroutineContext coroutineContext, Composer $composer, int i, int i2) {
        return ProduceStateHelpers.fromStateFlow(stateFlow, coroutineContext, $composer, i, i2);
    }

    public static final EqualityPolicy neverEqualPolicy() {
        return PresenterManager.neverEqualPolicy();
    }

    public static final ReadOnlyState produceStateFromFlow(Flow flow, Object initialValue, CoroutineContext coroutineContext, Composer $composer, int i, int i2) {
        return ProduceStateHelpers.fromFlow(flow, initialValue, coroutineContext, $composer, i, i2);
    }

    public static final EqualityPolicy referentialEqualityPolicy() {
        return PresenterManager.referentialEqualityPolicy();
    }

    public static final ReadOnlyState produceStateWithKeys(Object initialValue, Object[] keys, TwoArgFunction producer, Composer $composer, int i) {
        return ProduceStateKeyHelpers.withKeys(initialValue, keys, producer, $composer, i);
    }

    public static final ReadOnlyState produceStateWithTwoKeys(Object initialValue, Object key1, Object key2, TwoArgFunction producer, Composer $composer, int i) {
        return ProduceStateKeyHelpers.withTwoKeys(initialValue, key1, key2, producer, $composer, i);
    }

    /**
     * The policy decides when a newly set value counts as the same as the old one. See the
     * structural, never-equal and referential policies.
     */
    public static final MutableState mutableStateOf(Object obj, EqualityPolicy policy) {
        return StateHelpers.createMutableState(obj, policy);
    }

    /**
     * When bit value 2 is set in i, policy is replaced with structural equality, and the call
     * comes back through mutableStateOf.
     */
    public static MutableState mutableStateOf$default(Object obj, EqualityPolicy policy, int i, Object obj2) {
        return StateHelpers.createMutableState$default(obj, policy, i, obj2);
    }
}
