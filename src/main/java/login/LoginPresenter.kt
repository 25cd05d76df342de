/*
 * LaunchpadWebClient subclass over LoginInteractor that only stores its arguments and chooses
 * error messages.
 */
package login

import android.os.Bundle
import app.launchpad.LaunchpadWebClient
import auth.LaunchpadErrorCodes
import com.zalvalin.auth.business.login.appflow.exception.AppLoginFlowFailureException
import network.NetworkStateNotifier

/**
 * The desk app's login presenter: the launchpad web client over the login interactor.
 */
class LoginPresenter(
    interactor: LoginInteractor,
    networkStateNotifier: NetworkStateNotifier
) : LaunchpadWebClient(interactor, networkStateNotifier) {

    override fun initialize(arguments: Bundle?) {
        this.arguments = arguments
    }

    /** The login flow's own error message, as mapLoginException set it. */
    override fun errorCodeFor(throwable: Throwable): Int {
        // Example: an AppLoginFlowFailureException whose errorMessage is 0, or any other
        // exception, gives LaunchpadErrorCodes.UNKNOWN; a non-zero errorMessage is returned as it
        // is.
        val messageRes = (throwable as? AppLoginFlowFailureException)?.errorMessage ?: 0
        return if (messageRes != 0) messageRes else LaunchpadErrorCodes.UNKNOWN
    }
}
