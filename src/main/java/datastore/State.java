/*
 * Holds an immutable version number. The package-private constructor means only classes in this
 * package can extend it.
 */
package datastore;

/**
 * Base of FinalState and ReadErrorState: a store state with its version (priority). The served
 * androidx.datastore.core.State is a sealed Kotlin class, which Java cannot extend.
 */
public abstract class State {
   private final int version;

   State(int version) {
      this.version = version;
   }

   public final int getVersion() {
      return this.version;
   }
}
