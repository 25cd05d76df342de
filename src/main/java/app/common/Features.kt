package app.common

/**
 * Switches of app features.
 */
object Features {
    /** The login WebView hands its URLs to the login interactor, which catches the redirect. */
    @JvmStatic
    fun isUrlOverrideEnabled(): Boolean = true
}
