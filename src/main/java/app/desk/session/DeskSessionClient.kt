package app.desk.session

import util.UriUtils
import account.info.AccountInfoInteractor
import events.EventManager
import listener.Listener
import params.DataParams
import auth.SessionAuthInteractor
import account.logout.LogoutInteractor
import android.net.Uri
import app.call.Cancellable
import deeplink.InstallationUrlsKt
import java.util.concurrent.TimeUnit
import sync.SyncTaskBase
import logging.Logger

/**
 * Handles the status of the desk session and its urls.
 */
class DeskSessionClient(
  private val activeAccountInfo: AccountInfoInteractor,
  private val sessionAuthInteractor: SessionAuthInteractor,
  private val logoutInteractor: LogoutInteractor,
  private val timerInteractor: Cancellable,
  private val deskCustomUserAgent: String,
  eventManager: EventManager,
) : SyncTaskBase<Interactor.Callback>(eventManager), Interactor {

  /**
   * Tracks whether the webview should use a custom token.
   */
  private var hasCustomUserAgent = deskCustomUserAgent.isNotBlank()

  /**
   * Indicates whether we have already asked for a logout or not.
   */
  private var logoutTriggered = false

  /**
   * Returns true if the supplied url is meant to stay inside the webview.
   */
  private fun isInternalUri(uri: Uri): Boolean =
    matchesActiveAccount(uri) && UriUtils.isValidUri(uri)

  /**
   * Ensures that the url is for the current active account info.
   */
  private fun matchesActiveAccount(uri: Uri): Boolean {
    // With no active installation id no url matches, so it opens outside.
    val installationId = activeAccountInfo.getInstallationId() ?: return false
    return InstallationUrlsKt.hasInstallationId(uri, installationId)
  }

  /**
   * Returns true if the provided Uri's path contains the logout segment.
   */
  private fun isLogoutPath(uri: Uri) = uri.path?.contains(LOGOUT_PATH) ?: false

  /**
   * Notifies the desk that it should open an external Uri.
   * Always returns true, to always consume the Uri.
   */
  private fun dispatchOpenUri(uri: Uri): Boolean {
    handleResult {
      it.onOpenUri(uri)
    }
    return true
  }

  /**
   * Notifies the desk logout has been requested.
   * Always returns true, to always consume the logout path.
   */
  private fun handleLogout(): Boolean {
    // If we've already asked for a logout... do nothing
    // (this does not validate that the logout succeeded)
    if (!logoutTriggered) {
      // The flag is set before calling logout, so repeated logout urls trigger only one logout
      // until reset() clears it.
      logoutTriggered = true
      logoutInteractor.logout()
    }

    return true
  }

  /**
   * Returns the user agent for the desk for the current load.
   */
  private fun getDeskUserAgentToken() =
    if (hasCustomUserAgent) {
      // Only the first token of the custom user agent is used.
      deskCustomUserAgent.split(' ').first()
    } else {
      null
    }

  /**
   * Cancels all inflight operations under management.
   */
  override fun cancel() {
    timerInteractor.cancel()
  }

  /**
   * Let the desk intercept a given url. Logout urls trigger a logout, internal urls go into the
   * webview, any other url is opened externally.
   *
   * @param url The url to handle.
   *
   * @return True if the url was consumed and the webview should not load it, otherwise false.
   */
  override fun handleUrl(url: String): Boolean {
    // A url that fails to parse is not consumed, so the webview loads it as is.
    val uri = UriUtils.parseUri(url) ?: return false
    // Order matters: the logout check runs first, so a logout url that also belongs to the active
    // account is consumed instead of loading in the webview.
    return when {
      isLogoutPath(uri) -> handleLogout()
      isInternalUri(uri) -> false
      else -> dispatchOpenUri(uri)
    }
  }

  /**
   * Sets the active flag on the Interactor, which should be enabled before starting to process
   * results, and disabled before setting the Interactor down for good.
   *
   * @param active Whether the Interactor is or should be active.
   */
  override fun setActive(active: Boolean) {
    super.setActive(active)

    // Propagate activity flag to nested Interactors.
    sessionAuthInteractor.setActive(active)
    timerInteractor.setActive(active)
  }

  /**
   * Sets to initial state.
   */
  override fun reset() {
    super.reset()

    // Clear any prior logout state.
    logoutTriggered = false
  }

  /**
   * Returns the supplied user agent, appending Desk-specific info.
   */
  override fun getUserAgent(defaultUserAgent: String): String {
    // Example: default "Mozilla/5.0" and token "Desk/2" give "Mozilla/5.0 Desk/2". A custom agent
    // "Desk/2 extra" contributes only "Desk/2".
    val currentToken = getDeskUserAgentToken() ?: deskCustomUserAgent
    return "$defaultUserAgent $currentToken"
  }

  /**
   * Initializes Interactor, registering the callbacks of the nested Interactors.
   */
  override fun onSetup() {
    register(sessionAuthInteractor, TokenCallback())
    register(timerInteractor, TimerCallback())

    // Make sure the timeout is set on the timer.
    timerInteractor.setTimeout(TimeUnit.SECONDS, 15)
  }

  /**
   * Returns true if the supplied url matches the current session url, and false otherwise.
   */
  override fun matchesSessionUrl(url: String): Boolean {
    // Exact string comparison, so the same url with any difference in form does not match.
    return sessionAuthInteractor.getSessionUrl() == url
  }

  private inner class TimerCallback : Cancellable.CancellableHandle {
    override fun onResult(data: Unit, params: DataParams) {
      // When the timer fires, the login result is reported as successful.
      handleResult {
        it.onLoginResult(true, params)
      }
    }

    override fun onComplete(success: Boolean, params: DataParams) {
      // Nothing to do here.
    }
  }

  private inner class TokenCallback : Listener<String> {
    override fun onResult(data: String, params: DataParams) {
      val sessionUrl = sessionAuthInteractor.getSessionUrl()
      handleResult {
        it.onToken(sessionUrl)
      }

      // The token was loaded successfully, activate the timer.
      timerInteractor.setActive(true)
    }

    override fun onComplete(success: Boolean, params: DataParams) {
      // Cancel any pending timeout.
      timerInteractor.cancel()

      handleResult {
        it.onLoginResult(success, params)
      }

      // Only failures are logged. The result is reported above in both cases.
      if (!success) {
        val message = "Failed to load Desk auth token due to a non-network related error"
        Logger.e(IllegalStateException(message), message)
      }
    }
  }

  companion object {
    // Path for intercepting the desk logout.
    private const val LOGOUT_PATH = "/launchpad/logout/desk"
  }
}
