/*
 * Shows a looping Lottie animation as the loading screen that BaseLoginFlowActivity places in its
 * content container. It is a PresenterFragment with its own default view delegates, serves as its
 * own screen config and starts its presenters once the activity is created. Subclasses can change
 * the animation file or how it is set up.
 */
package app.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.ui.presenter.PresenterFragment
import auth.ResourceIds
import auth.ViewIds
import screen.ScreenConfig

open class LaunchpadLoadingFragment : PresenterFragment(DefaultViewDelegates()) {
    private val animationFile: String = "launchpad_loading_animation.json"

    override fun getCurrentScreenName(): String =
        "LaunchpadLoading"

    override fun createScreenConfig(): ScreenConfig {
        // The fragment acts as its own screen config.
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Presenters start here, after onCreateView has built the view, with the saved state
        // passed through.
        initPresenters(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId: Int = ResourceIds.loadingFragmentLayout
        val view: View = inflater.inflate(layoutId, container, false)
        configureAnimation(view.findViewById(ViewIds.animationView))
        return view
    }

    /**
     * Plays only the span from 8% to 70% of the animation's progress and keeps looping over that
     * span.
     */
    protected open fun configureAnimation(lottieAnimationView: LottieAnimationView) {
        lottieAnimationView.setAnimation(getAnimationFile())
        lottieAnimationView.loop(true)
        lottieAnimationView.setMinProgress(0.08f)
        lottieAnimationView.setMaxProgress(0.7f)
    }

    open fun getAnimationFile(): String {
        return this.animationFile
    }
}
