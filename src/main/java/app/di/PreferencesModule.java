/*
 * Opens SharedPreferences files scoped to one account, one for user defaults and one for data.
 * Each file is named by passing a fixed prefix and the account key to PrefsNames.forAccount and is
 * opened in private mode, so only the prefix differs between the two stores for the same key.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsNames;

public final class PreferencesModule {
    public static final PreferencesModule INSTANCE = new PreferencesModule();

    private PreferencesModule() {
    }

    /**
     * The file name joins a fixed prefix with the account key, so each account gets its own file,
     * opened in private mode.
     */
    public final SharedPreferences getUserDefaultsPreferences(Context context, String accountKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        SharedPreferences sharedPreferences =
          context.getSharedPreferences(PrefsNames.INSTANCE.forAccount("projects:cache_user_defaults", accountKey), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "with(...)");
        return sharedPreferences;
    }

    /**
     * Differs from getUserDefaultsPreferences only in the projects:cache_data prefix passed to
     * PrefsNames.forAccount.
     */
    public final SharedPreferences getDataPreferences(Context context, String accountKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        SharedPreferences sharedPreferences =
          context.getSharedPreferences(PrefsNames.INSTANCE.forAccount("projects:cache_data", accountKey), Context.MODE_PRIVATE);
        // Fails fast with a null-check exception if the platform returned no preferences object.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "with(...)");
        return sharedPreferences;
    }
}
