/*
 * Gives the launchpad graph a LoginNavigation that opens DeskAppLoginActivity; each call builds a
 * new one.
 */
package module

import com.zalvalin.desk.core.login.DeskAppLoginActivity
import login.LoginNavigation

/**
 * What the launchpad part of the graph takes from the app: where a logged-out user is sent.
 */
class LaunchpadModule {
    fun provideLoginNavigation(): LoginNavigation = LoginNavigation(DeskAppLoginActivity::class.java)
}
