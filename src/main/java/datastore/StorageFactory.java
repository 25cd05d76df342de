package datastore;

import kotlin.jvm.internal.Intrinsics;

public abstract class StorageFactory {
   public static final Storage createStorage(String filePath) {
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      // Each call builds a new storage for filePath. filePath must not be null.
      return new M.u_2(filePath);
   }
}
