package datastore;

import kotlin.jvm.internal.Intrinsics;

public final class ReadErrorState extends M.v_2 {
   private final Throwable readException;

   public ReadErrorState(Throwable readException, int priority) {
      Intrinsics.checkNotNullParameter(readException, "readException");
      // Unlike FinalState, the caller chooses the priority. The exception must not be null.
      super(priority, null);
      this.readException = readException;
   }

   public final Throwable getReadException() {
      return this.readException;
   }
}
