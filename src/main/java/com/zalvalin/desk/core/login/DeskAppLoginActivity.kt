/*
 * Runs the login flow on top of BaseLoginFlowActivity, handing the injected LoginPresenter to the
 * flow and, once login finishes, building the next screen with Launcher from the launching intent.
 */
package com.zalvalin.desk.core.login

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import launcher.Launcher
import app.launchpad.ui.LaunchpadUi
import login.LoginPresenter
import app.login.view.BaseLoginFlowActivity
import app.ui.WindowPaddingHelper.applyActivityPadding

class DeskAppLoginActivity : BaseLoginFlowActivity(), LaunchpadUi {

    override fun getLogName(): String =
        DeskAppLoginActivity::class.java.simpleName

    @Inject
    lateinit var loginPresenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets loginPresenter before the base class can call
        // createPresenter, since reading an unset lateinit throws.
        DeskAppLoginInjector.component.injectDeskAppLoginActivity(this)
        super.onCreate(savedInstanceState)
        applyActivityPadding(this, true, true)
    }

    override fun createPresenter(): LoginPresenter = loginPresenter

    override fun createNextIntent(launchingIntent: Intent): Intent {
        // Passes the launching intent's data URI and extras through, so Launcher gets the original
        // target.
        return Launcher.buildIntent(this, launchingIntent.data, launchingIntent.extras)
    }
}
