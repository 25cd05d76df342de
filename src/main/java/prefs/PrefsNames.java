/*
 * A singleton that builds per-account preference file names; for example, the name "settings" with
 * the key "abc" gives "settings_abc".
 */
package prefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Names of per-account preference files: "<name>_<accountKey>".
 */
public final class PrefsNames {
    public static final PrefsNames INSTANCE = new PrefsNames();

    private PrefsNames() {
    }

    public final String forAccount(String name, String accountKey) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        return name + "_" + accountKey;
    }
}
