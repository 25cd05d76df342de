package app.compose.runtime;

import app.compose.snapshots.SnapshotMutableState;

public abstract class SnapshotStateHelpers {
    public static final SnapshotMutableState createStateObject(Object value, EqualityPolicy equalityPolicy) {
        // Each call returns a new state object that holds value and the policy.
        return new SnapshotMutableStateImpl(value, equalityPolicy);
    }
}
