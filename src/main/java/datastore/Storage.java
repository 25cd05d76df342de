/*
 * Suspending storage contract: a data Flow, a read, file preparation, and block-based writes and
 * updates.
 */
package datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface Storage {
   Flow getFlow();

   Object readData(Continuation continuation);

   Object prepareFile(Continuation continuation);

   Object writeData(Function1 block, Continuation continuation);

   Object updateStoredData(Function2 block, Continuation continuation);
}
