/*
 * Runs the desk push path under Robolectric against StandInServer. setUp fetches the desk user for
 * a fresh access token and stores it as the active Android account. It then binds the push API to
 * a client that authorizes with that account, and installs a DeskEnvironment whose factories give
 * the push service its notification presenter and link resolver. Tests hand RemoteMessages to the
 * service and then read either the shadow NotificationManager or the device tokens the server has
 * recorded under the access token. finishBackgroundWork drains the background executor and the
 * main looper before such reads.
 */
package push

import account.AccountRepositoryFactory
import account2.AccountCredentialsFactory
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.account.AuthTokenKeys
import app.account.DeskAccountConverterFactory
import app.account.TeamworkAuthenticatorFactory
import account.info.AccountInfoInteractor
import app.auth.AuthRepositories
import app.concurrent.MainThreadExecutor
import app.di.HttpModule
import app.di2.NetworkModule
import app.launchpad.network.DeskAccountLoaderFactory
import app.launchpad.network.LaunchpadAdapterFactory
import app.launchpad.network.LaunchpadApiClientFactory
import app.launchpad.network.LaunchpadSessionAuthApi
import app.notifications.DeskNotifier
import app.push.PushPresenter
import app.repository.PushRepository
import app.request.DataRequestLifecycleManagerImpl
import auth.AuthInterceptorFactory
import auth.AuthToken
import com.google.firebase.messaging.RemoteMessage
import com.zalvalin.data.repository.request.DataRequestProcessor
import com.zalvalin.desk.business.entity.push.DeskPushNotification
import com.zalvalin.desk.core.push.DeskPushNotificationService
import com.zalvalin.launchpad.entity.account.login.appflow.Installation
import credentials.CredentialsRepositoryImpl
import environment.DeskEnvironment
import java.util.concurrent.Executors
import loginflow.AppLoginFlowClient
import notifications.NotificationPresenter
import notifications.NotificationsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parsing.ParserFactory
import parsing.ResponseSerializer
import prefs.AccountPrefsDelegate
import retrofit2.Retrofit
import standin.StandInServer
import url.UrlInteractor
import userlogin.UserLoginClient

/** A stored stand-in account; the push service built as DeskEnvironment injects it. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)
    /**
     * Shared by the call adapter factory and the push repository; being single-threaded, it runs
     * tasks in order, so waiting on an empty task submitted last proves every earlier one has
     * finished.
     */
    private val background = Executors.newSingleThreadExecutor()
    private lateinit var standIn: StandInServer
    private lateinit var accessToken: String
    private lateinit var pushRepository: PushRepository
    private lateinit var accountInfo: AccountInfoInteractor
    private lateinit var service: DeskPushNotificationService

    @Before
    fun setUp() {
        // Each test gets its own server and access token; the server keeps registered devices per
        // token.
        standIn = StandInServer.start()
        accessToken = standIn.issueAccessToken()
        val network = NetworkModule.INSTANCE
        val cache = network.provideHttpCache(context)
        // This client underlies both the launchpad calls here and the authorized client the push
        // API uses.
        val httpClient = network.provideHttpClient(network.provideCachedHttpClient(cache), cache,
            network.provideAuthenticator(MainThreadExecutor()), network.provideUserAgentInterceptor(network.provideUserAgent(context)))
        val moshi = network.provideMoshi()
        val converterFactory = network.provideConverterFactory(moshi)
        // parser.ParserFactory declares no members, so an empty object satisfies it.
        val adapterFactory = LaunchpadAdapterFactory(background, MainThreadExecutor(), object : parser.ParserFactory {})
        val userLogin = UserLoginClient()
        val launchpad = LaunchpadApiClientFactory.newInstance(AppLoginFlowClient(), userLogin, LaunchpadSessionAuthApi(), httpClient,
            network.provideNoRedirectHttpClient(httpClient), adapterFactory, converterFactory, network.provideCacheHelper())

        // Login: the desk account of the token is fetched and stored.
        val type = "com.zalvalin.account.desk"
        val accountManager = AccountManager.get(context)
        val converter = DeskAccountConverterFactory.newInstance(ParserFactory(moshi), ResponseSerializer(moshi))
        val processor = DataRequestProcessor(DataRequestLifecycleManagerImpl(MainThreadExecutor()), Executors.newCachedThreadPool(), MainThreadExecutor())
        val credentials = CredentialsRepositoryImpl(context, accountManager)
        val accountRepo = AccountRepositoryFactory.newInstance(processor, AccountCredentialsFactory.newCredentials(type, accountManager, converter))
        val accounts = TeamworkAuthenticatorFactory.newInstance(accountManager, accountRepo, converter, AuthRepositories, credentials, type, AuthTokenKeys.INSTANCE.authTokenKeys)
        // Built from the server's constants; INSTALLATION_URL is also the push API's base URL
        // below.
        val installation = Installation(StandInServer.INSTALLATION_ID, StandInServer.INSTALLATION_NAME, StandInServer.INSTALLATION_URL, StandInServer.REGION, false)
        val deskAccount = DeskAccountLoaderFactory.newInstance(launchpad, userLogin).fetchDeskAccount(StandInServer.INSTALLATION_URL, accessToken)
        // The account is stored with the access token under the type com.zalvalin.access_token,
        // and its key becomes the active account key.
        accounts.setActiveAccountKey(accounts.createAccount(installation, deskAccount, listOf(AuthToken("com.zalvalin.access_token", accessToken))).accountKey)

        // The user session binds the push API to the account's authorized client.
        val pushApi = PushNotificationsApi()
        // Requests go to the installation URL through a client whose interceptor is built from the
        // stored accounts and credentials, which is how the server can file a registration under
        // accessToken.
        pushApi.bind(Retrofit.Builder().baseUrl(StandInServer.INSTALLATION_URL)
            .client(HttpModule.INSTANCE.provideCachedAuthHttpClient(httpClient, cache, AuthInterceptorFactory.createInterceptor(accounts, credentials)))
            .addCallAdapterFactory(adapterFactory).addConverterFactory(converterFactory).build()
            .create(PushNotificationsService::class.java))
        // Push state lives in the private push preferences; the repository takes the shared
        // background executor that finishBackgroundWork waits on.
        pushRepository = PushRepository(pushApi, context.getSharedPreferences("push", Context.MODE_PRIVATE), background, MainThreadExecutor())
        accountInfo = AccountInfoInteractor(accounts, credentials)

        val notificationsRepository = NotificationsRepository(moshi, accounts, credentials, UrlInteractor())
        // Both arguments are lambdas, so the presenter and link resolver are only built when the
        // environment asks for them.
        DeskEnvironment.setInstance(DeskEnvironment(
            { NotificationPresenter(DeskNotifier(context, notificationManager), notificationsRepository, pushRepository) },
            { PushLinkResolverFactory.newInstance(context, UrlInteractor(), notificationsRepository, accounts, accounts, credentials, AccountPrefsDelegate(context), accountRepo) }))
        // Created after setInstance, since the service takes its collaborators from the installed
        // environment.
        service = Robolectric.buildService(DeskPushNotificationService::class.java).create().get()
    }

    /**
     * Builds an FCM data message; only the data map varies between tests.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("desk@fcm.googleapis.com").setData(data.toMap()).build()

    /**
     * A complete ticket reply for the server's user and installation, with ticket 42 in the
     * extraInfo JSON.
     */
    private fun ticketMessage() = message("id" to "5", "title" to "New reply", "body" to "Printer is on fire", "type" to "ticket.reply",
        "userId" to "${StandInServer.USER_ID}", "installationId" to "${StandInServer.INSTALLATION_ID}",
        "extraInfo" to """{"ticketId":42,"ticketSubject":"Printer","ticketState":"open","inboxId":3}""")

    /**
     * The empty task finishes only after earlier background tasks; idling then runs whatever they
     * posted to the main looper.
     */
    private fun finishBackgroundWork() {
        background.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ticketMessagePostsItsNotificationOnItsChannel() {
        // No draining is needed here: the notification is already posted when onMessageReceived
        // returns.
        service.onMessageReceived(ticketMessage())

        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("New reply", shadowOf(notification).contentTitle)
        assertEquals("Printer is on fire", shadowOf(notification).contentText)
        // A ticket reply is posted on the other channel, which exists by then with its visible
        // name.
        assertEquals("other", notification.channelId)
        assertEquals("Other notifications", notificationManager.getNotificationChannel("other").name)
    }

    @Test
    fun notificationOpensTheHomeScreenWithItsPayload() {
        service.onMessageReceived(ticketMessage())

        // savedIntent is the intent wrapped by the notification's content PendingIntent.
        val intent = shadowOf(shadowOf(notificationManager).allNotifications.single().contentIntent).savedIntent
        assertEquals("com.zalvalin.desk.core.HomeActivity", intent.component!!.className)
        // The payload extra holds the notification as JSON; its link is derived from ticketId 42
        // as tickets/42.
        val payload = NetworkModule.INSTANCE.provideMoshi().adapter(DeskPushNotification::class.java)
            .fromJson(intent.getStringExtra("key_push_notification_payload")!!)!!
        assertEquals("tickets/42", payload.extraInfo!!.link)
        assertEquals("New reply", payload.title)
    }

    @Test
    fun malformedMessagePostsNothing() {
        // The first message has no id and broken extraInfo JSON; the second has an id but no
        // title, body, installationId or extraInfo, and a userId of 7. Neither may post anything.
        service.onMessageReceived(message("title" to "No id", "extraInfo" to "{not json"))
        service.onMessageReceived(message("id" to "6", "type" to "ticket.reply", "userId" to "7"))

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun newTokenAndLoginRegisterTheDeviceAtTheStandIn() {
        // Registration goes through the background executor, so it is drained before the server is
        // read.
        service.onNewToken("fcm-device-token")
        finishBackgroundWork()
        assertEquals(listOf("fcm-device-token"), standIn.registeredDevices()[accessToken])

        // A login registers the same device token again; the server keeps each registration, so
        // the list grows to two entries.
        PushPresenter(pushRepository, accountInfo).onAccountLoggedIn("key")
        finishBackgroundWork()
        assertEquals(listOf("fcm-device-token", "fcm-device-token"), standIn.registeredDevices()[accessToken])
    }
}
