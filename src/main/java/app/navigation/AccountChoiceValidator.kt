/*
 * A presenter with no interactors that also serves as a ChoiceValidator. By the time it answers
 * false, it has already started the login screen and closed the view.
 */
package app.navigation

import android.content.Context
import account.info.AccountInfoInteractor
import app.presenter.BaseWebPresenter
import login.LoginNavigation

/**
 * Accepts the home screen only for a logged-in user; otherwise it opens the login screen and
 * closes the view.
 */
class AccountChoiceValidator(
    private val appContext: Context,
    private val accountInfo: AccountInfoInteractor,
    private val loginNavigation: LoginNavigation
) : BaseWebPresenter(), ChoiceValidator {

    override fun setupInteractors() {}

    override fun isAcceptable(view: ContentView): Boolean {
        if (accountInfo.isLoggedIn()) return true
        // The login intent is started from the application context before the view closes.
        appContext.startActivity(loginNavigation.createLoginIntent(appContext))
        view.onClose()
        return false
    }
}
