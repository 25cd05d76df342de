/*
 * Shows a confirmation dialog whose title, message, button labels, request code and extra bundle
 * are all stored in the fragment arguments built by newInstance. A button click or a cancel goes
 * through onButtonClicked, and dismissal goes through notifyDismissed. Each reaches up to three
 * ButtonClickListener targets in a fixed order: the listener set with setClickListener, then the
 * parent fragment, then the host activity. Building the dialog requires arguments, and clicking a
 * button requires a tag. A cancel or dismiss without a tag notifies no one.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ConfirmDialogFragment : DialogFragment() {

    /**
     * Held only in this instance and not in the arguments bundle, so it is not part of the saved
     * fragment state.
     */
    private var clickListener: ButtonClickListener? = null

    /**
     * Falls back to -1 when there are no arguments or no stored value, matching the default that
     * newInstance stores. It is not passed to the listeners.
     */
    val requestCode: Int
        get() = arguments?.getInt(KEY_REQUEST_CODE, -1) ?: -1

    /**
     * Returns the same fragment so the call can be chained after newInstance.
     */
    fun setClickListener(listener: ButtonClickListener?): ConfirmDialogFragment {
        clickListener = listener
        return this
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The tag check keeps requireTag from throwing when the dialog was shown without a tag.
        if (tag != null) {
            notifyCancelled(dialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // On a cancel the dialog also dismisses, so listeners see the negative click first and
        // onDismissed after it.
        if (tag != null) {
            notifyDismissed(dialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireNonNullArguments(arguments)
        // One listener serves both buttons; the which value tells positive and negative apart.
        val buttonClickListener = DialogInterface.OnClickListener { dialog, which -> onButtonClicked(dialog, which) }
        // Throws IllegalStateException if the fragment is no longer attached to an activity.
        val hostActivity = checkNotNull(activity) {
            "Trying to show an ${ConfirmDialogFragment::class.java.simpleName} whose Activity is null. Something has gone awry!"
        }
        // Bundle.getString with a default also returns that default for an explicitly stored null,
        // so a null title becomes an empty title.
        return MaterialAlertDialogBuilder(hostActivity)
            .setTitle(args.getString(KEY_TITLE, ""))
            .setMessage(args.getString(KEY_MESSAGE, ""))
            .setPositiveButton(args.getString(KEY_POSITIVE_BUTTON), buttonClickListener)
            .setNegativeButton(args.getString(KEY_NEGATIVE_BUTTON), buttonClickListener)
            .create()
    }

    /**
     * Calls each target that qualifies, so an object that is both the set listener and the parent
     * gets two calls. The extra bundle is null when newInstance received none.
     */
    private fun onButtonClicked(dialog: DialogInterface, which: Int) {
        val dialogTag = requireTag()
        val extraBundle = requireNonNullArguments(arguments).getBundle(KEY_EXTRA_BUNDLE)

        clickListener?.onButtonClick(dialogTag, which, extraBundle)
        val targetParent = parentFragment
        if (targetParent is ButtonClickListener) {
            targetParent.onButtonClick(dialogTag, which, extraBundle)
        }
        val targetActivity = activity
        if (targetActivity is ButtonClickListener) {
            targetActivity.onButtonClick(dialogTag, which, extraBundle)
        }
    }

    /**
     * Reaches the same three targets, in the same order, as onButtonClicked.
     */
    private fun notifyDismissed(dialogInterface: DialogInterface) {
        val dialogTag = requireTag()
        val extraBundle = requireNonNullArguments(arguments).getBundle(KEY_EXTRA_BUNDLE)
        clickListener?.onDismissed(dialogTag, extraBundle)
        (parentFragment as? ButtonClickListener)?.onDismissed(dialogTag, extraBundle)
        (activity as? ButtonClickListener)?.onDismissed(dialogTag, extraBundle)
    }

    /**
     * A cancel (back or a tap outside) reaches the listeners as the negative button.
     */
    private fun notifyCancelled(dialog: DialogInterface) {
        onButtonClicked(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    /**
     * Throws IllegalArgumentException when the fragment was not created with arguments.
     */
    private fun requireNonNullArguments(arguments: Bundle?): Bundle {
        val simpleName = ConfirmDialogFragment::class.java.simpleName
        requireNotNull(arguments) { "$simpleName arguments cannot be null. Use $simpleName#newInstance() to create new instances " }
        return arguments
    }

    /**
     * Throws IllegalStateException when the fragment was shown without a tag.
     */
    private fun requireTag(): String {
        return checkNotNull(tag) { "${ConfirmDialogFragment::class.java.simpleName} must be shown with a tag. Use `show(FragmentManager, String)`" }
    }

    /**
     * onDismissed has an empty default body, so a lambda only has to supply onButtonClick.
     */
    fun interface ButtonClickListener {
        fun onButtonClick(tag: String, which: Int, extraBundle: Bundle?)

        /** Called once the dialog is gone, after a click or a cancel. */
        fun onDismissed(tag: String, extraBundle: Bundle?) {}
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_POSITIVE_BUTTON = "key_positive_button"
        private const val KEY_NEGATIVE_BUTTON = "key_negative_button"
        private const val KEY_REQUEST_CODE = "key_request_code"
        private const val KEY_EXTRA_BUNDLE = "key_extra_bundle"

        /**
         * Exposed as a static method for Java callers. The message and positive label must be
         * non-null, while the title and negative label may be null.
         */
        @JvmStatic
        fun newInstance(
            title: String?,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String?,
            extraBundle: Bundle? = null,
            requestCode: Int = -1
        ): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putString(KEY_POSITIVE_BUTTON, positiveButtonText)
                    putString(KEY_NEGATIVE_BUTTON, negativeButtonText)
                    putInt(KEY_REQUEST_CODE, requestCode)
                    putBundle(KEY_EXTRA_BUNDLE, extraBundle)
                }
            }
        }
    }
}
