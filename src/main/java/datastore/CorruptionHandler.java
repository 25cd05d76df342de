/*
 * Suspending callback that decides what to do on a CorruptionException.
 */
package datastore;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;

public interface CorruptionHandler {
   Object handleCorruption(CorruptionException exception, Continuation continuation);
}
