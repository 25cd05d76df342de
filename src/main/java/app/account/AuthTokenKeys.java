/*
 * Holds a fixed list with a single auth token key, exposed through the singleton INSTANCE.
 */
package app.account;

import app.common.CollectionUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenKeys {
    public static final AuthTokenKeys INSTANCE = new AuthTokenKeys();

    private static final List authTokenKeys;

    static {
        // Built once when the class loads. The null check throws if the helper returns null.
        List keys = CollectionUtils.listOfUnmodifiable(new String[]{"com.zalvalin.access_token"});
        Intrinsics.checkNotNullExpressionValue(keys, "unmodifiableList(...)");
        authTokenKeys = keys;
    }

    private AuthTokenKeys() {
    }

    public final List getAuthTokenKeys() {
        return authTokenKeys;
    }
}
