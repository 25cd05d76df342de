/*
 * Inflates the retry layout and wires its retry button to the hosting activity's Host.onRefresh;
 * create is exposed as a static for Java callers.
 */
package retry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import resources.R

/**
 * Shown over the page when it failed to load; its button asks the host to load again.
 */
class RetryScreen : Fragment() {

    /** The screen that reloads. */
    interface Host {
        fun onRefresh()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.retry_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe cast makes a click do nothing when the activity is gone or does not implement
        // Host.
        view.findViewById<View>(R.id.retryButton).setOnClickListener {
            (activity as? Host)?.onRefresh()
        }
    }

    companion object {
        @JvmStatic
        fun create(): RetryScreen = RetryScreen()
    }
}
