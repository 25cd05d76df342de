/*
 * Closeable source that yields a value through a suspending call.
 */
package datastore;

import androidx.datastore.core.Closeable;

import kotlin.coroutines.Continuation;

public interface Producer extends Closeable {
   Object produce(Continuation continuation);
}
