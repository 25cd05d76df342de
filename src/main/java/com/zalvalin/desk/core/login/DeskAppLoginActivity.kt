package com.zalvalin.desk.core.login

import android.content.Intent
import android.os.Bundle
import com.zalvalin.desk.core.DeskApplication
import javax.inject.Inject
import launcher.Launcher
import launchpad.LaunchpadUi
import login.LoginPresenter
import app.login.view.BaseLoginFlowActivity
import ui.applyActivityPadding

/**
 * Login screen for the Desk app; it supplies the injected presenter and the intent opened after
 * login.
 */
class DeskAppLoginActivity : BaseLoginFlowActivity(), LaunchpadUi {

    override val logName: String
        get() = DeskAppLoginActivity::class.java.simpleName

    @Inject
    lateinit var loginPresenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate: createPresenter reads the lateinit loginPresenter, which
        // throws if read before injection.
        DeskApplication.component.injectDeskAppLoginActivity(this)
        super.onCreate(savedInstanceState)
        applyActivityPadding(this)
    }

    override fun createPresenter(): LoginPresenter = loginPresenter

    /**
     * Passes the data URI and extras of the starting intent on to Launcher.
     */
    override fun createNextIntent(launchingIntent: Intent): Intent {
        return Launcher.buildIntent(this, launchingIntent.data, launchingIntent.extras)
    }
}
