/*
 * Ties the four view helpers to the fragment lifecycle: onAttach hands each of them the context,
 * and onDetach releases them. Detaching in reverse order means the helper attached last is
 * released first.
 */
package viewdelegate

import android.content.Context
import contentmessage.ContentMessageViewDelegate
import errorview.ErrorViewDelegate
import screen.ScreenDelegate
import snackbar.SnackbarViewDelegate
import toast.ToastViewDelegate

/**
 * The screen delegate that attaches the view helpers of a fragment with it and detaches them in
 * reverse order.
 */
open class BaseViewDelegates(
    private val toastViewDelegate: ToastViewDelegate,
    private val snackbarViewDelegate: SnackbarViewDelegate,
    private val contentMessageViewDelegate: ContentMessageViewDelegate,
    private val errorViewDelegate: ErrorViewDelegate
) : ScreenDelegate() {

    override fun onAttach(context: Context) {
        // super runs first, so the base delegate finishes its attach work before the helpers
        // receive the context.
        super.onAttach(context)
        toastViewDelegate.attach(context)
        snackbarViewDelegate.attach(context)
        contentMessageViewDelegate.attach(context)
        errorViewDelegate.attach(context)
    }

    override fun onDetach() {
        errorViewDelegate.detach()
        contentMessageViewDelegate.detach()
        snackbarViewDelegate.detach()
        toastViewDelegate.detach()
        // super runs last, after every helper has released the context, so the fragment reference
        // is cleared only at the end.
        super.onDetach()
    }
}
