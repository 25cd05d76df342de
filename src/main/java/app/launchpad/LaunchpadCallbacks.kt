/*
 * The abstract members are the presenter's own lifecycle, and the default members translate the
 * screen's call names onto them, so an implementer writes only the abstract ones.
 */
package app.launchpad

import android.content.Intent
import android.os.Bundle
import app.launchpad.ui.LaunchpadUi

/**
 * The login screen's presenter. The screen calls its lifecycle by the names below the abstract
 * members; each goes to the presenter's own name for it.
 */
interface LaunchpadCallbacks {
    /** Takes the screen's intent extras, the presenter's arguments. */
    fun initialize(arguments: Bundle?)

    fun attachView(view: LaunchpadUi)

    fun detachView()

    fun onCreate(savedInstanceState: Bundle?)

    fun restoreState(savedInstanceState: Bundle?)

    fun saveState(outState: Bundle)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun onBackPressed(): Boolean

    fun onResult(resultCode: Int)

    fun onRetryClicked()

    fun onDismissed()

    fun create(savedInstanceState: Bundle?) = onCreate(savedInstanceState)

    fun pause() = onPause()

    /**
     * The presenter has no stop step, so this default does nothing.
     */
    fun stop() {
    }

    fun destroy() = onDestroy()

    fun handleBackPress(): Boolean = onBackPressed()

    /** The screen is released: the login it started is dropped. */
    fun release() = onDismissed()

    /** A result intent without a result code counts as cancelled (10). */
    fun handleResult(data: Intent?) = onResult(data?.getIntExtra(EXTRA_RESULT_CODE, 10) ?: 10)

    /**
     * handleResult reads this extra. An intent carrying resultCode 1 passes 1, while a null intent
     * or one without the key passes 10.
     */
    companion object {
        const val EXTRA_RESULT_CODE = "resultCode"
    }
}
