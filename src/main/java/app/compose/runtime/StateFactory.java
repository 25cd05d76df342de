/*
 * Public entry points for creating states and equality policies, each a one-line delegation to a
 * helper class. The three policy getters go to EqualityPolicies. The produceState methods pass
 * their flow or keys, the producer and the composer to ProduceStateHelpers or
 * ProduceStateKeyHelpers, along with the changed and defaultMask values unchanged. mutableStateOf
 * goes through StateHelpers to SnapshotStateHelpers, and the $default variant loops back into
 * mutableStateOf after it has picked the policy.
 */
package app.compose.runtime;

import app.functions.TwoArgFunction;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class StateFactory {
    public static final EqualityPolicy structuralEqualityPolicy() {
        return EqualityPolicies.structuralEqualityPolicy();
    }

    /**
     * changed and defaultMask pass through untouched; this method does not read them.
     */
    public static final ReadOnlyState produceStateFromStateFlow(StateFlow stateFlow, CoroutineContext coroutineContext, Composer composer, int changed, int defaultMask) {
        return ProduceStateHelpers.fromStateFlow(stateFlow, coroutineContext, composer, changed, defaultMask);
    }

    public static final EqualityPolicy neverEqualPolicy() {
        return EqualityPolicies.neverEqualPolicy();
    }

    public static final ReadOnlyState produceStateFromFlow(Flow flow, Object initialValue, CoroutineContext coroutineContext, Composer composer, int changed, int defaultMask) {
        return ProduceStateHelpers.fromFlow(flow, initialValue, coroutineContext, composer, changed, defaultMask);
    }

    public static final EqualityPolicy referentialEqualityPolicy() {
        return EqualityPolicies.referentialEqualityPolicy();
    }

    public static final ReadOnlyState produceStateWithKeys(Object initialValue, Object[] keys, TwoArgFunction producer, Composer composer, int changed) {
        return ProduceStateKeyHelpers.withKeys(initialValue, keys, producer, composer, changed);
    }

    public static final ReadOnlyState produceStateWithTwoKeys(Object initialValue, Object key1, Object key2, TwoArgFunction producer, Composer composer, int changed) {
        return ProduceStateKeyHelpers.withTwoKeys(initialValue, key1, key2, producer, composer, changed);
    }

    /**
     * Each call yields a new state holding value under policy, with the policy passed along as
     * given.
     */
    public static final MutableState mutableStateOf(Object value, EqualityPolicy policy) {
        return StateHelpers.createMutableState(value, policy);
    }

    /**
     * When bit value 2 is set in defaultMask, policy is replaced with structural equality, and the
     * call comes back through mutableStateOf.
     */
    public static MutableState mutableStateOf$default(Object value, EqualityPolicy policy, int defaultMask, Object unused) {
        // Example: defaultMask 2 with a null policy gives structural equality; defaultMask 0 keeps
        // the policy as passed, null included, since only bit value 2 is tested.
        return StateHelpers.createMutableState$default(value, policy, defaultMask, unused);
    }
}
