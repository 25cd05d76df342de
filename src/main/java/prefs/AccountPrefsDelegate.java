/*
 * Opens the private SharedPreferences file for a given name and account key. The file name is
 * built through PrefsNames, so every caller uses the same scheme.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * The preferences file of each account, named by PrefsNames.
 */
public class AccountPrefsDelegate {
    private final Context context;

    public AccountPrefsDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public SharedPreferences getPreferences(String name, String accountKey) {
        // MODE_PRIVATE keeps the file to this app.
        return context.getSharedPreferences(PrefsNames.INSTANCE.forAccount(name, accountKey), Context.MODE_PRIVATE);
    }
}
