/*
 * attach stores the given Context and detach clears it, so the delegate holds a screen's context
 * only between those calls. The two delegates are kept for the whole life of the object.
 */
package errorview

import android.content.Context
import delegate.ViewAttachable
import snackbar.SnackbarViewDelegate
import toast.ToastViewDelegate

/**
 * Errors of a screen, shown through the screen's snackbar and toast delegates. The owner attaches
 * those delegates itself.
 */
open class ErrorViewDelegate(
    private val snackbarViewDelegate: SnackbarViewDelegate,
    private val toastViewDelegate: ToastViewDelegate
) : ViewAttachable {
    private var context: Context? = null

    override fun attach(context: Context) {
        this.context = context
    }

    override fun detach() {
        context = null
    }
}
