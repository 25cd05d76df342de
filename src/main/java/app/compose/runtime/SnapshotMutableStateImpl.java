/*
 * Keeps a single value in a volatile field, so a write made on one thread is seen by later reads
 * on other threads.
 */
package app.compose.runtime;

import app.compose.snapshots.SnapshotMutableState;

/**
 * Holds one value. A new value that the policy finds equivalent to the current one is not
 * written, so the current instance stays.
 */
final class SnapshotMutableStateImpl implements SnapshotMutableState {
    private final EqualityPolicy policy;
    private volatile Object value;

    SnapshotMutableStateImpl(Object value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object value) {
        // The policy is required here. For example, with a structural policy, setting an equal but
        // distinct list keeps the old list instance.
        if (!this.policy.equivalent(this.value, value)) {
            this.value = value;
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + this.value + ")";
    }
}
