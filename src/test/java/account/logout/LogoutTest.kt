/*
 * Exercises the logout chain of AccountLifecycleHandler under Robolectric, with accounts stored in
 * the real AccountManager through manager and credentials. Accounts are created from a JSON user
 * template, made active, and then logged out in four ways: a direct call, a failing listener that
 * is later removed, removal of the Android account, and an HTTP call whose token the server
 * rejects. Every test shares one wiring: repo and manager over the same AccountManager, the
 * handler working on the io pool and the main looper, and one listener that records each
 * logged-out key in loggedOut. Because the handler hops between threads, every check after a
 * logout goes through runUntil, which pumps the main looper until the expected state holds.
 */
package account.logout

import account.AccountRepositoryFactory
import account2.AccountCredentialsFactory
import accountlifecycle.AccountLifecycleHandler
import activation.AccountActivation
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import app.account.AuthTokenKeys
import app.account.DeskAccountConverterFactory
import app.account.TeamworkAuthenticatorFactory
import app.auth.AuthRepositories
import app.concurrent.MainThreadExecutor
import app.request.DataRequestLifecycleManagerImpl
import asyncaction.AsyncActionCallback
import app.desk.api.CurrentUserApi
import app.di.HttpModule
import app.launchpad.network.LaunchpadAdapterFactory
import com.zalvalin.data.api.network.TeamworkHttpException
import app.di2.NetworkModule
import auth.AuthInterceptorFactory
import brilerix.AccountListenerFactory
import authorization.AuthorizationFailureListener
import retrofit2.Retrofit
import standin.StandInServer
import auth.AuthToken
import caching.SecondaryCache
import com.squareup.moshi.Moshi
import com.zalvalin.auth.account.application.desk.DeskAccountResponseData
import com.zalvalin.data.repository.request.DataRequestProcessor
import com.zalvalin.launchpad.entity.account.login.appflow.Installation
import components.ComponentsLifecycleManager
import credentials.CredentialsRepositoryImpl
import dagger.Lazy
import lifecycle.AccountLifecycleListener
import logoutdata.LogoutRepository
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parsing.ParserFactory
import parsing.ResponseSerializer

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    /**
     * Account type shared by manager and the getAccountsByType queries below, so those queries see
     * only the accounts these tests create.
     */
    private val type = "com.zalvalin.account.desk"
    private val context = RuntimeEnvironment.getApplication()
    private val accountManager = AccountManager.get(context)
    private val moshi = Moshi.Builder().build()
    private val converter = DeskAccountConverterFactory.newInstance(ParserFactory(moshi), ResponseSerializer(moshi))
    private val executor = MainThreadExecutor()
    private val processor = DataRequestProcessor(DataRequestLifecycleManagerImpl(executor), Executors.newCachedThreadPool(), executor)
    private val credentials = CredentialsRepositoryImpl(context, accountManager)
    private val repo = AccountRepositoryFactory.newInstance(processor, AccountCredentialsFactory.newCredentials(type, accountManager, converter))
    private val manager = TeamworkAuthenticatorFactory.newInstance(accountManager, repo, converter, AuthRepositories, credentials, type, AuthTokenKeys.INSTANCE.authTokenKeys)
    /**
     * The installation that every created account belongs to; its host appears in brackets after
     * the e-mail in the Android account names asserted below.
     */
    private val installation = Installation(42, "Acme", "https://acme.company.example/", "EU", false)
    private val io = Executors.newCachedThreadPool()
    /**
     * The handler under test. AccountActivation is wrapped in Dagger's Lazy, so it is built only
     * when the handler first asks for it. The components manager gets no listeners, so only the
     * listeners that the tests add take part in a logout.
     */
    private val logout = AccountLifecycleHandler(LogoutRepository(SecondaryCache()), repo, manager, credentials,
        Lazy { AccountActivation(manager) }, io, ComponentsLifecycleManager(io, emptyList<AccountLifecycleListener>()))
    /**
     * Keys in the order that onLogout reported them; the tests compare whole lists, so a repeated
     * or missing callback fails them.
     */
    private val loggedOut = mutableListOf<String>()

    init {
        // Registered once for each test instance, before any account exists, so every logout in
        // every test is recorded.
        logout.addListener(object : AccountKeyStore() {
            override fun onLogout(accountKey: String) {
                loggedOut.add(accountKey)
            }
        })
    }

    /**
     * Puts userId into both "USER" placeholders of RESPONSE (the id and the e-mail), parses the
     * result with Moshi, and stores the account with the access token "token-<id>". It returns the
     * key but does not activate the account. Example: create(7) stores id 7, e-mail user7@…, token
     * "token-7".
     */
    private fun create(userId: Long) = manager.createAccount(installation,
        moshi.adapter(DeskAccountResponseData::class.java).fromJson(RESPONSE.replace("USER", "$userId")),
        listOf(AuthToken("com.zalvalin.access_token", "token-$userId"))).accountKey

    /** Runs the main looper while the logout chain hops between it and the io threads. */
    private fun runUntil(done: () -> Boolean) {
        // Wall-clock limit of 15 s. The loop stops early only when done() holds and no logout
        // still has main-looper work queued. On timeout, only done() is asserted, so a handler
        // that is still busy does not by itself fail the test.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !(done() && !logoutRunning())) {
            // Runs what the io threads posted to the main looper; the sleep that follows gives
            // those threads time to post their next step.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /**
     * True only while a logout is flagged and main-looper tasks are pending. A logout whose
     * remaining work is only on the io threads therefore does not hold runUntil once done() is
     * true.
     */
    private fun logoutRunning() = logout.isLoggingOut() && !shadowOf(Looper.getMainLooper()).isIdle

    @Test
    fun logoutRemovesTheAccountRunsTheListenersAndActivatesTheOther() {
        val first = create(7)
        val second = create(8)
        // The first account is active, so the logout targets it and leaves the second as the only
        // one to activate.
        manager.setActiveAccountKey(first)

        // logout() returns whether a logout was started; the work itself runs later, across the io
        // pool and the main looper.
        assertTrue(logout.logout())
        // Waits for the handler to make the remaining account active, the last visible step of the
        // chain.
        runUntil { manager.accountKey == second }
        assertEquals(listOf(first), loggedOut)
        assertEquals(listOf(Account("user8@acme.example (acme.company.example)", type)), accountManager.getAccountsByType(type).toList())
        // The access token of the removed account is gone from the credentials store too, not only
        // its Android account.
        assertNull(credentials.getCredential(Account("user7@acme.example (acme.company.example)", type), "com.zalvalin.access_token"))

        // The last account out leaves none active.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        assertTrue(logout.logout())
        // The second logout targets user 8, the only account left; loggedOut then holds [first,
        // second].
        runUntil { loggedOut.size == 2 }
        // With no account left to activate, the handler leaves no active key.
        assertNull(manager.accountKey)
        assertEquals(0, accountManager.getAccountsByType(type).size)
    }

    @Test
    fun aSecondLogoutWhileOneRunsIsRefused() {
        manager.setActiveAccountKey(create(7))
        // The main looper is never pumped after this call, so this logout cannot have finished
        // when logout() is called again straight after it.
        assertTrue(logout.logout())
        assertFalse(logout.logout())
    }

    @Test
    fun aFailedLogoutOrDeactivationCanBeRetried() {
        val key = create(7)
        manager.setActiveAccountKey(key)
        // A listener whose action lists cannot be built: both lookups throw, so any logout or
        // deactivation that asks for them fails.
        val failing = object : AccountLifecycleListener {
            override fun getLogoutActions(accountKey: String): List<(AsyncActionCallback) -> Unit> = throw IllegalStateException("fails")
            override fun getDeactivationActions(accountKey: String): List<(AsyncActionCallback) -> Unit> = throw IllegalStateException("fails")
        }
        logout.addListener(failing)
        // Runs on the io pool so that this thread stays free to pump the main looper while
        // deactivateAccount works.
        val deactivation = io.submit { logout.deactivateAccount() }
        runUntil { deactivation.isDone }
        // The listener's exception reaches the caller wrapped by Future.get in an
        // ExecutionException.
        assertThrows(java.util.concurrent.ExecutionException::class.java) { deactivation.get() }
        // The deactivating flag is cleared even though the run failed, which is what lets the next
        // call start.
        assertFalse(logout.isDeactivating())
        // The failed deactivation does not block a logout: this one starts, but it fails on the
        // same listener and leaves the account active.
        assertTrue(logout.logout())
        runUntil { !logout.isLoggingOut() }
        assertEquals(key, manager.accountKey)

        logout.removeListener(failing)
        // With the failing listener removed, the same account logs out and onLogout reports it
        // exactly once.
        assertTrue(logout.logout())
        runUntil { loggedOut == listOf(key) }
        assertNull(manager.accountKey)
    }

    @Test
    fun removingTheActiveAccountFromAccountManagerLogsOutUntilTheListenerStops() {
        val key = create(7)
        manager.setActiveAccountKey(key)
        // Links AccountManager changes to the logout handler for the account that manager tracks.
        val listener = AccountListenerFactory.newInstance(logout, manager)
        manager.addListener(listener)

        // Removing the active account outside the handler is enough to start a full logout and
        // clear the active key.
        accountManager.removeAccountExplicitly(manager.androidAccount)
        runUntil { loggedOut.size == 1 }
        assertNull(manager.accountKey)

        // After stopListening, removing the next active account must start no logout.
        listener.stopListening()
        manager.setActiveAccountKey(create(8))
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        accountManager.removeAccountExplicitly(manager.androidAccount)
        // Any reaction to the removal would be queued on the main looper; after idle(), no logout
        // is flagged.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(logout.isLoggingOut())
    }

    @Test
    fun anUnauthorizedHelpDeskCallLogsOut() {
        // The Retrofit base URL below is StandInServer.INSTALLATION_URL, so every request in this
        // test goes to that server.
        StandInServer.start()
        manager.setActiveAccountKey(create(7))
        val network = NetworkModule.INSTANCE
        val cache = network.provideHttpCache(context)
        val authenticator = network.provideAuthenticator(MainThreadExecutor())
        // Connects the authenticator's authorization failures to the logout handler; this is how
        // the rejected call below ends in a logout.
        authenticator.setAuthorizationFailureListener(AuthorizationFailureListener(logout))
        val httpClient = network.provideHttpClient(network.provideCachedHttpClient(cache), cache, authenticator,
            network.provideUserAgentInterceptor(network.provideUserAgent(context)))
        // The auth interceptor reads the active account's token through manager and credentials,
        // so the request carries "token-7".
        val accountClient = HttpModule.INSTANCE.provideCachedAuthHttpClient(httpClient, cache,
            AuthInterceptorFactory.createInterceptor(manager, credentials))
        // Calls are adapted by LaunchpadAdapterFactory and bodies are converted with the app's
        // Moshi instance; the failed call surfaces as the HTTP exception that execute() throws
        // below.
        val api = Retrofit.Builder().baseUrl(StandInServer.INSTALLATION_URL).client(accountClient)
            .addCallAdapterFactory(LaunchpadAdapterFactory(io, MainThreadExecutor(), object : parser.ParserFactory {}))
            .addConverterFactory(network.provideConverterFactory(network.provideMoshi())).build()

        // The stand-in knows no "token-7": the session has expired.
        assertThrows(TeamworkHttpException::class.java) { api.create(CurrentUserApi::class.java).currentUser.execute() }
        // The logout runs after the call has already failed, so it is awaited separately.
        runUntil { loggedOut.size == 1 }
        assertNull(manager.accountKey)
        assertEquals(0, accountManager.getAccountsByType(type).size)
    }

    private companion object {
        /**
         * User JSON template: "USER" is replaced in the id and in the e-mail. canAddProjects is
         * true here, which the other test file uses to tell stored data from data fetched from the
         * server.
         */
        const val RESPONSE = """{"id":USER,"altEmails":[],"bookMeetingLink":"","canAddProjects":true,"canManagePeople":false,"cellPhone":"","cellPhoneCountry":"","cellPhonePrefix":"","companyId":3,"createdAt":"2024-01-02T03:04:05Z","dateFormatId":2,"editMethod":"wysiwyg","email":"userUSER@acme.example","firstName":"Jane","gender":"","avatarURL":"","isAdmin":true,"isAppOwner":false,"isDeskAdmin":false,"isMemberOfOwnerCompany":false,"isPartTime":false,"jobTitle":"","language":"en","lastName":"Doe","nickName":"","officePhone":"","officePhoneExt":"","phone":"","reviewer":false,"role":"","status":"","timeFormatId":1,"timezoneId":0,"timezoneReference":"Europe/Dublin","updatedAt":"","useDeskClient":false,"visitCount":0,"csrfToken":"","dateLastAuthenticated":0,"isAPIKeySession":false,"ticketReplyRedirect":"","version":"","flashMessage":"","flashType":""}"""
    }
}
