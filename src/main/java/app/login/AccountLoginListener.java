package app.login;

import android.content.Context;

/**
 * Told when the app is created and started, and when an account logs in. Each hook does nothing
 * unless overridden.
 */
public abstract class AccountLoginListener {
    public void onAppCreate(Context appContext) {
    }

    public void onAppStart(Context appContext) {
    }

    public void onAccountLoggedIn(String key) {
    }
}
