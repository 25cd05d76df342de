/*
 * Producer that also processes a given value, suspending.
 */
package datastore;

import kotlin.coroutines.Continuation;

public interface Processor extends Producer {
   Object process(Object value, Continuation continuation);
}
