// Stand-in for Firebase Crashlytics (no registry here serves it): only the members the app calls,
// and it keeps what it is given so that a run or a test can read it back.
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new ConcurrentHashMap<>();
    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        this.userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /** The user id set last. */
    public String getUserId() {
        return userId;
    }

    /** The custom keys set so far, with their last values. */
    public Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(customKeys);
    }
}
