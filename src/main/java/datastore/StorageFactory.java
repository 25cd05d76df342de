package datastore;

import androidx.datastore.core.InterProcessCoordinator;
import androidx.datastore.core.SingleProcessCoordinator;

import kotlin.jvm.internal.Intrinsics;

public abstract class StorageFactory {
   public static final InterProcessCoordinator createCoordinator(String filePath) {
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      // Each call builds a new coordinator for filePath (what a FileStorage asks of its coordinator
      // producer, so the FileStorage can go to DataStoreFactory.create). filePath must not be null.
      return new SingleProcessCoordinator(filePath);
   }
}
