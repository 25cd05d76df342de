package app.compose.runtime;

import app.compose.snapshots.SnapshotMutableState;

public abstract class SnapshotStateHelpers {
    public static final SnapshotMutableState createStateObject(Object obj, EqualityPolicy equalityPolicy) {
        // Each call returns a new state object that holds obj and the policy.
        return new SnapshotMutableStateImpl(obj, equalityPolicy);
    }
}
