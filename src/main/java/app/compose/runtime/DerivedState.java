/*
 * Recomputes on every read and never reuses an earlier result; current exists only so that an
 * equivalent result returns the earlier instance.
 */
package app.compose.runtime;

import app.functions.ZeroArgFunction;

/**
 * A state whose value is computed from other states: each read runs the calculation again. With
 * a policy, a result equivalent to the last one keeps the last instance.
 */
public abstract class DerivedState implements ReadOnlyState {
    private final ZeroArgFunction calculation;
    private final EqualityPolicy policy;
    private Object current;

    public DerivedState(ZeroArgFunction calculation, EqualityPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        Object value = this.calculation.invoke();
        // With no policy, every result becomes current. For example, if the policy finds two equal
        // lists equivalent, the first list keeps being returned.
        if (this.policy == null || !this.policy.equivalent(this.current, value)) {
            this.current = value;
        }
        return this.current;
    }
}
