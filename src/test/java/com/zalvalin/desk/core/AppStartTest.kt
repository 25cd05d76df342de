/*
 * Starts the app under Robolectric and checks its startup. DeskApplication must publish one
 * dependency graph as shared singletons. HomeActivity routes to login or to the installation page
 * depending on whether an active account exists. A logged-in account's push device is registered
 * at start. The companion helpers serve the other home-screen tests: storeActiveAccount writes an
 * account into the app's own store through the global graph and marks it active, and restart runs
 * a second DeskApplication on the same base context. Polling loops advance the main looper between
 * short sleeps, since the work they wait for finishes asynchronously.
 */
package com.zalvalin.desk.core

import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.WebView
import app.component.AppComponent
import appcore.AppCore
import auth.AuthToken
import com.zalvalin.desk.core.login.DeskAppLoginActivity
import com.zalvalin.desk.core.push.DeskPushNotificationService
import com.zalvalin.launchpad.entity.account.login.appflow.Installation
import component.ComponentRegistry
import component.DaggerGlobalComponent
import component.GlobalComponent
import deskaccount.DeskAccountSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer

/** J1: Robolectric creates DeskApplication from the manifest; the launcher routes by account. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startBuildsAndPublishesTheAppGraph() {
        // One AppComponent instance must be reachable through both registries and the Dagger
        // global component, with the account controller doubling as the account store.
        val graph = AppComponent.DEFAULT.singleton as AppComponent
        assertSame(graph, ComponentRegistry.DEFAULT.singleton)
        val global = GlobalComponent.getInstance() as DaggerGlobalComponent
        assertSame(graph, global.app)
        assertSame(graph.accountController, global.accountStore)
        // Reading the property twice must give the same instance, so the processor is held once
        // per graph and not made on each access.
        assertSame(graph.dataRequestProcessor, graph.dataRequestProcessor)
        // The test passes this step simply by returning without an exception once the graph
        // exists.
        AppCore.getInstance()
    }

    @Test
    fun launcherOpensTheLoginScreenWithoutAnAccount() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals(DeskAppLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun launcherOpensTheHomeScreenWithAnAccount() {
        storeActiveAccount(StandInServer.start().issueAccessToken())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val web = home.findViewById<WebView>(resources.R.id.webView)
        // Loading the URL finishes off the main thread, so for up to 10 seconds the loop idles the
        // main looper every 20 ms until a URL appears.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(web).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(StandInServer.INSTALLATION_URL, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun startRegistersThePushDeviceOfALoggedInAccount() {
        // The device token arrives before any account exists, so only a later start can register
        // it.
        Robolectric.buildService(DeskPushNotificationService::class.java).create().get().onNewToken("device-at-start")
        val accessToken = StandInServer.start().issueAccessToken()
        storeActiveAccount(accessToken)

        restart(app)

        val deadline = System.currentTimeMillis() + 10_000
        // registeredDevices maps an access token to the device tokens registered with it.
        while (StandInServer.start().registeredDevices()[accessToken] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("device-at-start"), StandInServer.start().registeredDevices()[accessToken])
    }

    companion object {
        /** Starts a new DeskApplication on the same storage, as a new process of the app would. */
        fun restart(app: Application) {
            // Application.attach is hidden API, so it is called by reflection to give the new
            // instance the running app's base context before onCreate, in the order the system
            // uses when it starts a process.
            val restarted = DeskApplication()
            ReflectionHelpers.callInstanceMethod<Any>(Application::class.java, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context::class.java, app.baseContext))
            restarted.onCreate()
        }

        /** Stores the stand-in's user in the app's own account store and makes it active. */
        fun storeActiveAccount(accessToken: String) {
            val global = GlobalComponent.getInstance() as DaggerGlobalComponent
            val installation = Installation(StandInServer.INSTALLATION_ID, StandInServer.INSTALLATION_NAME,
                StandInServer.INSTALLATION_URL, StandInServer.REGION, false)
            // The account's user is fetched from the server for the access token, through the
            // notifications store cast to DeskAccountSource.
            val user = (global.app.notificationsStore as DeskAccountSource).fetchDeskAccount(StandInServer.INSTALLATION_URL, accessToken)
            val record = global.accountStore.createAccount(installation, user, listOf(AuthToken("com.zalvalin.access_token", accessToken)))
            // Without an active key the launcher opens the login screen, as the test without an
            // account shows.
            global.accountStore.setActiveAccountKey(record.accountKey)
        }
    }
}
