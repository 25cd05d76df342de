/*
 * newInstance stores the title, the message and the finish flag in the arguments bundle.
 * onCreateDialog and onCancel read them back from there, so the values survive the fragment being
 * recreated.
 */
package dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * An indeterminate progress dialog; cancelling it finishes the activity when asked to.
 */
class ProgressDialogFragment : DialogFragment() {

    /**
     * ProgressDialog is deprecated on the platform, and the suppression silences only that
     * warning.
     */
    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return ProgressDialog(requireContext()).apply {
            setTitle(args.getString(KEY_TITLE))
            setMessage(args.getString(KEY_MESSAGE))
            isIndeterminate = true
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs for a cancel such as back or an outside touch, not for dismiss(). The
        // activity is null once the fragment is detached, and then nothing is finished.
        if (requireArguments().getBoolean(KEY_FINISH_ON_CANCEL)) {
            activity?.finish()
        }
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_FINISH_ON_CANCEL = "key_finish_on_cancel"

        @JvmStatic
        fun newInstance(title: String?, message: String, finishOnCancel: Boolean): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putBoolean(KEY_FINISH_ON_CANCEL, finishOnCancel)
                }
            }
        }
    }
}
