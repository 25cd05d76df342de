/*
 * Exposes stored data as a Flow and applies suspending transforms to it.
 */
package datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataStore {
   Flow getDataFlow();

   Object updateData(Function2 transform, Continuation continuation);
}
