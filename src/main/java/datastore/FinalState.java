/*
 * Terminal State carrying the exception that ended the store, with the largest possible priority.
 */
package datastore;

import kotlin.jvm.internal.Intrinsics;

public final class FinalState extends State {
   private final Throwable finalException;

   public FinalState(Throwable finalException) {
      // Integer.MAX_VALUE fills the same constructor slot that ReadErrorState fills with its
      // priority, so no int priority can exceed it.
      super(Integer.MAX_VALUE);
      Intrinsics.checkNotNullParameter(finalException, "finalException");
      this.finalException = finalException;
   }

   public final Throwable getFinalException() {
      return this.finalException;
   }
}
