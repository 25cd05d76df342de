/*
 * Holds the context only between attach and detach. Clearing it on detach keeps the delegate from
 * holding on to a detached screen's context.
 */
package contentmessage

import android.content.Context
import delegate.ViewAttachable
import snackbar.SnackbarViewDelegate

/**
 * Content messages of a screen, shown through the screen's snackbar delegate.
 */
open class ContentMessageViewDelegate(
    private val snackbarViewDelegate: SnackbarViewDelegate
) : ViewAttachable {
    private var context: Context? = null

    override fun attach(context: Context) {
        this.context = context
    }

    override fun detach() {
        context = null
    }
}
