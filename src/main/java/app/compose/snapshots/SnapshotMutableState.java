package app.compose.snapshots;

import app.compose.runtime.MutableState;

/**
 * A mutable state whose writes are judged by an equality policy.
 */
public interface SnapshotMutableState extends MutableState {
}
