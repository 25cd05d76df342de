/*
 * A fragment that builds its layout in code from two texts kept in its arguments. create is the
 * way in, since onCreateView requires those arguments to be present.
 */
package loginview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import common.R

/**
 * Shows an error's title over its description, centred in the container, with a retry button
 * for a host that is a [LoginView].
 */
class ErrorFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val args = requireArguments()
        // A vertical, centred column holding the title, the description and then the optional
        // retry button.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                // TextView's float setter takes scaled pixels.
                textSize = 20f
                text = args.getCharSequence(KEY_TITLE)
            })
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = args.getCharSequence(KEY_DESCRIPTION)
            })
            // The host is checked each time the view is built; an activity that is not a LoginView
            // gets no retry button.
            val host = activity as? LoginView
            if (host != null) {
                addView(Button(context).apply {
                    id = R.id.error_retry
                    setText(R.string.launchpad_retry_button)
                    // The click goes to the host captured when the view was built.
                    setOnClickListener { host.onRetryClicked() }
                })
            }
        }
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_DESCRIPTION = "key_description"

        @JvmStatic
        fun create(title: CharSequence, description: CharSequence): Fragment {
            return ErrorFragment().apply {
                // Kept in the arguments, which the fragment manager restores, so the texts survive
                // the fragment being recreated.
                arguments = Bundle().apply {
                    putCharSequence(KEY_TITLE, title)
                    putCharSequence(KEY_DESCRIPTION, description)
                }
            }
        }
    }
}
