/*
 * Suspend-style source whose fetch and update take a coroutine Continuation.
 */
package sync;

import kotlin.coroutines.Continuation;

public interface SyncSource<T> {
    Object fetch(Continuation<? super T> continuation);

    boolean isEnabled();

    Object update(boolean value, Continuation continuation);
}
