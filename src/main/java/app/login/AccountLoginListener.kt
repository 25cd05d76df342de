/*
 * Abstract with empty open methods, so a subclass overrides only the events it needs.
 */
package app.login

import android.content.Context

/**
 * Told of the app's start and of each completed login (login.LoginInteractor.addLoginListener).
 */
abstract class AccountLoginListener {
    open fun onAppCreate(appContext: Context) {
    }

    open fun onAppStart(appContext: Context) {
    }

    open fun onAccountLoggedIn(accountKey: String) {
    }
}
