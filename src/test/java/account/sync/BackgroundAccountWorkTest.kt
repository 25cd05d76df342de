/*
 * Tests account work that runs without a direct user action, under Robolectric against
 * StandInServer, with accounts kept in AccountManager. It covers fetching account data at start
 * and on an account switch, reporting the active user to Firebase Analytics and Crashlytics, the
 * home access gate, an app restart, network changes on the login page, and a logout from the home
 * web view. store() saves an account with a token that StandInServer issued, so authenticated
 * calls succeed. The server's request log then shows which token each /me call carried. Most tests
 * wire their own manager and session; the last two store accounts in the app's own account store,
 * so the app's startup code acts on them. Background work is awaited by pumping the main looper in
 * waitFor and settle.
 */
package account.sync

import account.AccountController
import account.AccountRepositoryFactory
import account.info.AccountInfoInteractor
import account.source.AccountSyncSource
import account2.AccountCredentialsFactory
import android.accounts.AccountManager
import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalvalin.desk.core.AppStartTest
import com.zalvalin.desk.core.HomeActivity
import com.zalvalin.desk.core.login.DeskAppLoginActivity
import auth.ViewIds
import component.DaggerGlobalComponent
import component.GlobalComponent
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit
import android.os.Looper
import app.access.AccountAccessGate
import app.access.HomeAccessGateImpl
import app.account.AccountSwitchHandler
import app.account.AuthTokenKeys
import app.account.DeskAccountConverterFactory
import app.account.TeamworkAuthenticatorFactory
import app.analytics.AnalyticsReporter
import app.api.ApiFactory
import app.api.AuthenticatedApiFactory
import app.api.UserSession
import app.auth.AuthRepositories
import app.concurrent.MainThreadExecutor
import app.desk.account.DeskAccountRepository
import app.di.HttpModule
import app.di2.NetworkModule
import app.request.DataRequestLifecycleManagerImpl
import app.system.StorageImpl
import auth.AuthInterceptorFactory
import auth.AuthToken
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.zalvalin.auth.account.application.desk.DeskAccountResponseData
import com.zalvalin.data.repository.request.DataRequestProcessor
import com.zalvalin.launchpad.entity.account.application.desk.DeskAccountData
import com.zalvalin.launchpad.entity.account.login.appflow.Installation
import credentials.AccountCredentialsProvider
import credentials.CredentialsRepositoryImpl
import events.EventManager
import interactors.UserAccountInteractor
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parsing.ParserFactory
import parsing.ResponseSerializer
import push.PushNotificationsApi
import standin.StandInServer
import user.CurrentUserApi

/** J12 under Robolectric, against the stand-in server, with accounts stored in the account store. */
@RunWith(RobolectricTestRunner::class)
class BackgroundAccountWorkTest {
    /**
     * Started as each test instance is built; JUnit 4 makes a new instance for every test method.
     */
    private val standIn = StandInServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val accountManager = AccountManager.get(context)
    private val moshi = Moshi.Builder().build()
    private val converter = DeskAccountConverterFactory.newInstance(ParserFactory(moshi), ResponseSerializer(moshi))
    private val main = MainThreadExecutor()
    private val processor = DataRequestProcessor(DataRequestLifecycleManagerImpl(main), Executors.newCachedThreadPool(), main)
    private val credentials = CredentialsRepositoryImpl(context, accountManager)
    private val manager = TeamworkAuthenticatorFactory.newInstance(accountManager,
        AccountRepositoryFactory.newInstance(processor, AccountCredentialsFactory.newCredentials(TYPE, accountManager, converter)),
        converter, AuthRepositories, credentials, TYPE, AuthTokenKeys.INSTANCE.authTokenKeys)
    /**
     * Built from StandInServer's own constants, so account requests resolve to that server.
     */
    private val installation = Installation(StandInServer.INSTALLATION_ID, StandInServer.INSTALLATION_NAME,
        StandInServer.INSTALLATION_URL, StandInServer.REGION, false)
    /**
     * Shared by AccountSyncSource and the access gate, the two users of events in these tests.
     */
    private val events = EventManager()
    private val accountInfo = AccountInfoInteractor(manager, credentials)

    // The user-bound API as the app builds it: the session binds CurrentUserApi on the ApiFactory.
    private val credentialsProvider = AccountCredentialsProvider(manager, credentials)
    /**
     * Has no service until the session binds it; bindSession waits on exactly that.
     */
    private val currentUserApi = CurrentUserApi()
    /**
     * Lazy, so only tests that bind a session or switch accounts build the HTTP stack. The session
     * and the interceptor both read the token through manager and credentials.
     */
    private val session: UserSession by lazy {
        val network = NetworkModule.INSTANCE
        val cache = network.provideHttpCache(context)
        val httpClient = network.provideHttpClient(network.provideCachedHttpClient(cache), cache,
            network.provideAuthenticator(main), network.provideUserAgentInterceptor(network.provideUserAgent(context)))
        val authClient = HttpModule.INSTANCE.provideCachedAuthHttpClient(httpClient, cache,
            AuthInterceptorFactory.createInterceptor(manager, credentials))
        val adapters = AuthenticatedApiFactory(credentialsProvider, Executors.newSingleThreadExecutor(), main, ParserFactory(moshi))
        UserSession(credentialsProvider, manager, ApiFactory(credentialsProvider, authClient, authClient, adapters,
            network.provideConverterFactory(network.provideMoshi()), network.provideCacheHelper()), PushNotificationsApi(), currentUserApi)
    }
    /**
     * Lazy and built on currentUserApi, so its fetches need the session bound first.
     */
    private val deskAccounts by lazy { DeskAccountRepository(processor, manager, currentUserApi) }

    /** Stores an account of user [userId] with a token the stand-in knows, and makes it active. */
    private fun store(userId: Long, accounts: AccountController = manager): Pair<String, String> {
        // The token comes from StandInServer, so the server accepts requests made with it. Each
        // stored account becomes the active one, and the key and the token are returned. Passing
        // appAccounts() stores the account in the app's own store instead of manager.
        val token = standIn.issueAccessToken()
        val response = moshi.adapter(DeskAccountResponseData::class.java).fromJson(RESPONSE.replace("USER", "$userId"))
        val key = accounts.createAccount(installation, response, listOf(AuthToken("com.zalvalin.access_token", token))).accountKey
        accounts.setActiveAccountKey(key)
        return key to token
    }

    private fun bindSession() {
        session.refresh()
        // Binding finishes later, so access to currentUserApi.service keeps failing until it does;
        // runCatching turns that into false.
        waitFor { runCatching { currentUserApi.service }.isSuccess }
    }

    /**
     * The condition is checked before each pump, so one that already holds returns at once. After
     * 10 s, check throws IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * path!! throws if the server logged a request without a path.
     */
    private fun meRequests() = standIn.receivedRequests().filter { it.path!!.endsWith("/desk/api/v2/me.json") }

    /**
     * The active account's stored data; the cast holds because every account here is created from
     * DeskAccountResponseData.
     */
    private fun storedData() = manager.credentials as DeskAccountData

    @Test
    fun atStartTheAccountDataIsFetchedOnceAndKept() {
        val (key, token) = store(7)
        bindSession()
        // Still the stored template value (true) before any fetch.
        assertTrue(storedData().permissions.canAddProjects)
        val before = meRequests().size
        val userAccounts = UserAccountInteractor(deskAccounts)

        // Creating the controller is enough to start the fetch; nothing else is called on it.
        AccountSyncController(userAccounts, accountInfo, StorageImpl(context))
        waitFor { userAccounts.account != null }

        // Exactly one more /me call, carrying the stored account's token.
        assertEquals(before + 1, meRequests().size)
        assertEquals("Bearer $token", meRequests().last().getHeader("Authorization"))
        manager.setActiveAccountKey(key) // drops the cached account: what follows is read from storage
        // False now: the value comes from the server's answer, which replaced the template's true.
        assertFalse(storedData().permissions.canAddProjects)
    }

    @Test
    fun switchingTheActiveAccountRefreshesDeskSettingsFromTheServer() {
        store(7)
        bindSession()
        // Stores a second account, which becomes active in manager; the switch below then selects
        // it through the session.
        val (second, secondToken) = store(8)
        assertTrue(storedData().permissions.canAddProjects)

        // Selecting an account switches the session to it and refetches its data from the server.
        AccountSwitchHandler(session, deskAccounts).onAccountSelected(second)
        // The template stored true, so the value turning false shows that the server's answer was
        // saved.
        waitFor { !storedData().permissions.canAddProjects }

        assertEquals(second, manager.accountKey)
        assertEquals("Bearer $secondToken", meRequests().last().getHeader("Authorization"))
    }

    @Test
    fun analyticsAndCrashReportingHoldTheActiveUserAndUnsetAfterLogout() {
        val (key, _) = store(7)
        val analytics = FirebaseAnalytics.getInstance(context)
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Reads the active user through AccountSyncSource, over the same manager and credentials.
        val reporter = AnalyticsReporter(analytics, crashlytics, AccountSyncSource(manager, credentials, events))

        reporter.updateUser()
        // The user id is the account's id from RESPONSE, as a string.
        assertEquals("7", analytics.userId)
        assertEquals("7", crashlytics.userId)
        assertEquals("standin.vendor.example", crashlytics.customKeys["user_domain"])

        manager.removeAccount(key)
        // The reporter is told of the change explicitly here. Both the analytics user id and the
        // Crashlytics values are then unset, each in its own way: null for one, marker strings for
        // the other.
        reporter.onUserChanged()
        assertNull(analytics.userId)
        assertEquals("user_id_unset", crashlytics.userId)
        assertEquals("user_domain_unset", crashlytics.customKeys["user_domain"])
    }

    @Test
    fun homeGateAnswersWhetherAnAccountIsActive() {
        // With no account stored, the gate reports no access. The gate answers from the current
        // account state on each call, as the changes after store and removeAccount show.
        val gate = HomeAccessGateImpl(AccountAccessGate(accountInfo, events), events)
        assertFalse(gate.hasAccess())
        val (key, _) = store(7)
        assertTrue(gate.hasAccess())
        manager.removeAccount(key)
        assertFalse(gate.hasAccess())
    }

    /**
     * Counts /me requests that carried the given token, so one account's fetches can be told from
     * another's.
     */
    private fun meRequests(token: String) = meRequests().count { it.getHeader("Authorization") == "Bearer $token" }

    /**
     * The cast reaches accountStore, the account store that the app's own components use.
     */
    private fun appAccounts() = (GlobalComponent.getInstance() as DaggerGlobalComponent).accountStore

    /** Runs the main looper for a while, so that work started meanwhile can finish. */
    private fun settle() {
        // About half a second of pumping, so work started late (such as a duplicate fetch) has
        // time to show in the request log.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aRestartWithAStoredAccountFetchesItsData() {
        // Stored through the app's store, so the restarted app finds it.
        val (_, token) = store(7, appAccounts())

        AppStartTest.restart(context)

        waitFor { meRequests(token) > 0 }
        settle()
        // After settling there is still only one fetch for this account, not one per startup path.
        assertEquals(1, meRequests(token))
    }

    /** The only test that asks for the startup provider: Robolectric keeps the process lifecycle static. */
    @Test
    fun theLoginPageReloadsWhenTheNetworkReturnsAndTheAccountLeftAfterALogoutIsSelected() {
        // Android creates the manifest's providers as the process starts; Robolectric when asked.
        context.contentResolver.acquireContentProviderClient("com.zalvalin.desk.androidx-startup")!!.close()
        val login = Robolectric.buildActivity(DeskAppLoginActivity::class.java).setup()
        val loginWeb = login.get().findViewById<WebView>(ViewIds.webView)
        // The page must have loaded before the network changes can be expected to reload it.
        waitFor { shadowOf(loginWeb).lastLoadedUrl != null }
        // The shadow's default network tells the callbacks: onLost with no active network, then onAvailable.
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        shadowOf(Looper.getMainLooper()).idle()
        // Losing the network alone triggers no reload.
        assertEquals(0, shadowOf(loginWeb).reloadInvocations)
        connectivity.setDefaultNetworkActive(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Regaining the network reloads the page exactly once.
        assertEquals(1, shadowOf(loginWeb).reloadInvocations)
        // Destroys the login activity so that it no longer receives the network changes that
        // follow.
        login.pause().stop().destroy()

        // 8 is stored first and 7 second, so 7 is active and 8 is the account left after 7 logs
        // out.
        val (_, second) = store(8, appAccounts())
        store(7, appAccounts())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val web = home.get().findViewById<WebView>(resources.R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        // The app must count as started for what follows, which expects the remaining account to
        // be selected and Home to open again.
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        // Drops earlier start requests, so only the activities started by the logout are counted.
        shadowOf(context).clearNextStartedActivities()

        // The web view's client handles the installation's logout path, which logs out the active
        // account 7.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, StandInServer.INSTALLATION_URL + "launchpad/logout/desk")
        // A /me call with user 8's token shows that the remaining account was selected and its
        // data fetched.
        waitFor { meRequests(second) > 0 }
        settle()

        assertEquals("8", FirebaseAnalytics.getInstance(context).userId)
        assertEquals("8", FirebaseCrashlytics.getInstance().userId)
        // Drains every recorded start request: exactly one, for HomeActivity, and no login page.
        val started = generateSequence { shadowOf(context).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(HomeActivity::class.java.name), started)

        // In the background, network monitoring stops.
        home.pause().stop()
        // Runs the main-looper work of the stop before the network callbacks are checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }

    private companion object {
        /**
         * The same account type as in the logout tests; it is passed to both the credentials and
         * manager.
         */
        const val TYPE = "com.zalvalin.account.desk"
        /**
         * User JSON template with "USER" in the id and the e-mail; canAddProjects is true, unlike
         * the value the server returns.
         */
        const val RESPONSE = """{"id":USER,"altEmails":[],"bookMeetingLink":"","canAddProjects":true,"canManagePeople":false,"cellPhone":"","cellPhoneCountry":"","cellPhonePrefix":"","companyId":3,"createdAt":"2024-01-02T03:04:05Z","dateFormatId":2,"editMethod":"wysiwyg","email":"userUSER@acme.example","firstName":"Jane","gender":"","avatarURL":"","isAdmin":true,"isAppOwner":false,"isDeskAdmin":false,"isMemberOfOwnerCompany":false,"isPartTime":false,"jobTitle":"","language":"en","lastName":"Doe","nickName":"","officePhone":"","officePhoneExt":"","phone":"","reviewer":false,"role":"","status":"","timeFormatId":1,"timezoneId":0,"timezoneReference":"Europe/Dublin","updatedAt":"","useDeskClient":false,"visitCount":0,"csrfToken":"","dateLastAuthenticated":0,"isAPIKeySession":false,"ticketReplyRedirect":"","version":"","flashMessage":"","flashType":""}"""
    }
}
