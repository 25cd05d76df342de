/*
 * Keeps the fragment it is attached to and a screen config, and offers empty lifecycle hooks that
 * the fragment forwards to it. attachFragment must run before getManager, which reads the
 * fragment's child FragmentManager and throws once onDetach has cleared the reference. The config
 * is DefaultScreenConfig until setConfig replaces it. Subclasses override the hooks and the id
 * helpers.
 */
package screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.Marker
import mvp.Presenter

/**
 * Follows the lifecycle of the fragment it is attached to; subclasses add the view helpers the
 * screen needs.
 */
open class ScreenDelegate {
    private var fragment: Fragment? = null
    private var config: ScreenConfig = DefaultScreenConfig

    fun attachFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun setConfig(config: ScreenConfig) {
        this.config = config
    }

    fun getConfig(): ScreenConfig = config

    /**
     * A presenter that carries a tag is tagged with the screen's context id, so its log lines
     * name the screen.
     */
    open fun attachPresenter(presenter: Presenter, contextId: String) {
        if (presenter is Marker) {
            presenter.setTag(contextId)
        }
    }

    /**
     * The screen id alone when it is the screen's name, else both.
     */
    open fun getContextId(screenId: String, screenName: String): String {
        // For example, id "home" with name "home" gives "home", while id "42" with name "ticket"
        // gives "ticket:42".
        return if (screenId == screenName) screenId else "$screenName:$screenId"
    }

    /**
     * A fragment added under a tag takes that tag as its screen name.
     */
    open fun hasScreen(screenName: String?): Boolean {
        // Both null and an empty name count as no screen.
        return !screenName.isNullOrEmpty()
    }

    fun getManager(): FragmentManager {
        // Throws IllegalStateException naming the delegate's class when no fragment is attached,
        // including after onDetach.
        return checkNotNull(fragment) { "No fragment attached to ${javaClass.simpleName}" }.childFragmentManager
    }

    open fun onAttach(context: Context) {}

    open fun onCreate(savedInstanceState: Bundle?) {}

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroyView() {}

    open fun onDestroy() {}

    open fun onDetach() {
        // Overrides must call super so the fragment reference is dropped at detach and not kept
        // past it.
        fragment = null
    }
}
