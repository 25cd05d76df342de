package datastore;

// These imports name the served DataStore types; the same-named interfaces of this package are
// copies of them that the served store does not implement.
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Storage;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class DataStoreFactory {
   public static final DataStoreFactory instance = new DataStoreFactory();

   private DataStoreFactory() {
   }

   public final DataStore create(Storage storage, ReplaceFileCorruptionHandler customCorruptionHandler, List migrations, CoroutineScope scope) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      Intrinsics.checkNotNullParameter(migrations, "migrations");
      Intrinsics.checkNotNullParameter(scope, "scope");
      // customCorruptionHandler may be null, and then a new NoOpCorruptionHandler is used. storage, migrations and
      // scope must not be null.
      CorruptionHandler corruptionHandler = customCorruptionHandler != null ? customCorruptionHandler : new NoOpCorruptionHandler();
      List migrationsList = CollectionsKt.listOf(DataMigrationInitializer.Companion.getInitializer(migrations));
      // Every call builds a separate store.
      return new DataStoreImpl(storage, migrationsList, corruptionHandler, scope);
   }
}
