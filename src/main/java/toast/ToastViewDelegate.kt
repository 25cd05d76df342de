/*
 * Keeps a Context between attach and detach and builds toasts from string resources with it.
 */
package toast

import android.content.Context
import android.widget.Toast
import delegate.ToastDisplay
import delegate.ViewAttachable

/**
 * Shows toasts in the context it is attached to.
 */
open class ToastViewDelegate : ViewAttachable, ToastDisplay {
    private var context: Context? = null

    override fun attach(context: Context) {
        this.context = context
    }

    override fun detach() {
        context = null
    }

    override fun showToast(messageRes: Int, longDuration: Boolean): Toast {
        // Throws IllegalStateException when called before attach or after detach.
        val context = checkNotNull(context) { "ToastViewDelegate is not attached" }
        // longDuration true picks LENGTH_LONG and false picks LENGTH_SHORT; the shown Toast is
        // returned so the caller can cancel it.
        val toast = Toast.makeText(context, messageRes, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        toast.show()
        return toast
    }
}
