/*
 * Runs the logout path from the home screen. With an active account and the installation page
 * loaded, the WebView client is asked to load the installation's logout URL. The client must
 * consume that URL. Afterwards the account is removed from AccountManager, the crash-report user
 * id is reset, and the login screen is started. waitFor idles the main looper every 20 ms for up
 * to 10 seconds and fails with "timed out" if the condition never holds.
 */
package com.zalvalin.desk.core

import android.accounts.AccountManager
import android.os.Looper
import android.webkit.WebView
import com.zalvalin.desk.core.login.DeskAppLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * J4 as the app joins it: the web app's logout path removes the account, crash reports lose the
 * user, and the login screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLogoutTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun logoutPathRemovesTheAccountAndShowsTheLoginScreen() {
        AppStartTest.storeActiveAccount(StandInServer.start().issueAccessToken())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val web = home.findViewById<WebView>(resources.R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }

        val consumed = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, StandInServer.INSTALLATION_URL + "launchpad/logout/desk")

        assertTrue(consumed)
        val started = ArrayList<String?>()
        waitFor {
            // Several activities may be started. generateSequence drains the queue until it
            // returns null, so the login start is found even when it is not the first.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started.add(it.component?.className) }
            DeskAppLoginActivity::class.java.name in started
        }
        assertTrue(AccountManager.get(app).getAccountsByType("com.zalvalin.account.desk").isEmpty())
        // user_id_unset is the marker id the logout leaves in crash reports.
        assertEquals("user_id_unset", FirebaseCrashlytics.getInstance().userId)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
