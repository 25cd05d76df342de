// Stand-in for Firebase Analytics (no registry here serves it): only the members the app calls,
// and it keeps what it is given so that a run or a test can read it back.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private volatile String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    /** The user id set last (null when unset). */
    public String getUserId() {
        return userId;
    }
}
