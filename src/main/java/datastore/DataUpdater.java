/*
 * Single suspending operation that applies a transform to the data.
 */
package datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataUpdater {
   Object update(Function2 transform, Continuation continuation);
}
