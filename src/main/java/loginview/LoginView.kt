/*
 * Two calls the login screen offers its fragments; ErrorFragment's retry button calls
 * onRetryClicked.
 */
package loginview

/**
 * The login screen as its own fragments see it.
 */
interface LoginView {
    fun releasePresenter()

    /** The error screen's retry button. */
    fun onRetryClicked()
}
