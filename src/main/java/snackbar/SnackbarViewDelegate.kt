/*
 * Holds a context between attach and detach, an anchor view id and a log name; it shows no
 * snackbar itself.
 */
package snackbar

import android.content.Context
import android.view.View
import delegate.ViewAttachable

/**
 * Holds what a snackbar of the screen needs: the screen it is attached to, the view it anchors
 * to and the screen's name for the log lines.
 */
open class SnackbarViewDelegate : ViewAttachable {
    /**
     * Empty until a caller assigns the screen's name.
     */
    var logName: String = ""
    /**
     * Holds View.NO_ID until setAnchorId is called, meaning no anchor view has been chosen yet.
     */
    private var anchorId: Int = View.NO_ID
    private var context: Context? = null

    fun setAnchorId(anchorId: Int) {
        this.anchorId = anchorId
    }

    override fun attach(context: Context) {
        this.context = context
    }

    override fun detach() {
        context = null
    }
}
