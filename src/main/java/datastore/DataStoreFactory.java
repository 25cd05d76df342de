package datastore;

import L9.J_2;

import M.g_2;
import M.j_2;
import M.w_2;

import N.a_2;
import N.b_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DataStoreFactory {
   public static final DataStoreFactory instance = new DataStoreFactory();

   private DataStoreFactory() {
   }

   public final DataStore create(w_2 storage, b_2 customCorruptionHandler, List migrations, J_2 scope) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      Intrinsics.checkNotNullParameter(migrations, "migrations");
      Intrinsics.checkNotNullParameter(scope, "scope");
      // customCorruptionHandler may be null, and then a new a_2 is used. storage, migrations and
      // scope must not be null.
      CorruptionHandler corruptionHandler = customCorruptionHandler != null ? (CorruptionHandler)customCorruptionHandler : (CorruptionHandler)(new a_2());
      List migrationsList = d8.r_2.d(g_2.a.b(migrations));
      // Every call builds a separate store.
      return new j_2(storage, migrationsList, corruptionHandler, scope);
   }
}
