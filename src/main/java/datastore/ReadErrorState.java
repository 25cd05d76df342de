/*
 * State holding the exception from a failed read, together with a caller-chosen priority.
 */
package datastore;

import kotlin.jvm.internal.Intrinsics;

public final class ReadErrorState extends State {
   private final Throwable readException;

   public ReadErrorState(Throwable readException, int priority) {
      super(priority);
      Intrinsics.checkNotNullParameter(readException, "readException");
      this.readException = readException;
   }

   public final Throwable getReadException() {
      return this.readException;
   }
}
