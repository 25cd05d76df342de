/*
 * Closeable actor that owns a Storage, applies update transforms and runs read handlers.
 */
package datastore;

import androidx.datastore.core.Closeable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface DataStoreActor extends Closeable {
   Storage getStorage();

   Object updateData(Function2 transform, Continuation continuation);

   Object handleRead(Function3 handler, Continuation continuation);
}
