/*
 * Builds the process-wide object graph by hand on top of the app component. Every service is a
 * lazy property: it is created on first read and reused afterwards, and reading one pulls in the
 * properties it depends on. The account store, credentials, executors and user session are shared
 * by the login, logout, push and analytics paths. inject() is where the work happens. It fills the
 * initializer's fields, publishes login and environment hooks to static holders, and registers the
 * logout, lifecycle and account-removal listeners, so most of the graph is built during that call.
 */
package component

import account.info.AccountInfoInteractor
import accountlifecycle.AccountLifecycleHandlerFactory
import activation.AccountActivation
import android.app.NotificationManager
import android.content.Context
import app.account.AccountCacheCleaner
import app.account.AccountCacheCleanerFactory
import app.account.AccountSwitchHandler
import app.account.AccountSwitchHandlerFactory
import app.account.TeamworkAuthenticator
import app.analytics.AnalyticsReporter
import app.analytics.AnalyticsReporterFactory
import app.api.ApiFactoryProvider
import app.api.AuthenticatedApiFactoryProvider
import app.api.UserSession
import app.api.UserSessionProvider
import app.component.AppComponent
import app.concurrent.MainThreadExecutor
import app.desk.account.DeskAccountRepository
import app.di.HttpModule
import app.di2.MoshiFactory
import app.launchpad.startup.LaunchpadGlobalInitializer
import app.launchpad.startup.LaunchpadGlobalInitializerFields
import app.notifications.DeskNotifier
import app.registry.DataRepositoryContainer
import app.repository.PushRepository
import auth.AuthInterceptorFactory
import authorization.AuthorizationFailureListener
import brilerix.AccountListenerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalvalin.desk.core.login.DeskAppLoginInjector
import components.ComponentsLifecycleManager
import credentials.AccountCredentialsProvider
import deskaccount.DeskAccountSource
import environment.DeskEnvironment
import events.EventManager
import imagecache.FrescoCacheRepository
import lifecycle.NetworkLifecycleObserver
import lifecycle.ProcessLifecycleListener
import androidx.lifecycle.ProcessLifecycleOwner
import login.LoginInteractor
import login.LoginPresenter
import login.SessionLogoutInteractor
import logoutdata.LogoutRepository
import module.LaunchpadModule
import notifications.NotificationPresenter
import notifications.NotificationsLoginListener
import notifications.NotificationsRepository
import push.PushLinkResolverFactory
import prefs.AccountPrefsDelegate
import registry.LaunchpadRegistry
import removal.RemoveAccountInteractor
import account.source.AccountSyncSource
import url.UrlInteractor
import user.CurrentUserApi
import push.PushNotificationsApi
import validation.ValidateAccountsInteractor
import java.util.concurrent.ExecutorService

/**
 * The process-wide graph, written by hand in the style of the generated components: it is built
 * on the app graph (the services of [AppComponent]) and holds one of each business object.
 */
class DaggerGlobalComponent private constructor(
    val appContext: Context,
    private val module: LaunchpadModule,
    private val registry: LaunchpadRegistry,
    val app: AppComponent
) : GlobalComponent {

    class Factory internal constructor() {
        /**
         * The registry is cast to AppComponent, so passing any other ComponentRegistry fails here
         * with ClassCastException.
         */
        fun create(appContext: Context, module: LaunchpadModule, registry: LaunchpadRegistry, componentRegistry: ComponentRegistry): GlobalComponent =
            DaggerGlobalComponent(appContext, module, registry, componentRegistry as AppComponent)
    }

    companion object {
        /**
         * The only way to get a Factory from outside the module, since its constructor is
         * internal.
         */
        @JvmStatic
        fun factory(): Factory = Factory()
    }

    val loginNavigation by lazy { module.provideLoginNavigation() }
    /**
     * The active-account repository is cast to the imported authenticator type, so another
     * implementation fails with ClassCastException on first read. This one object then serves as
     * account details, listener source and interceptor input throughout the graph.
     */
    val accountStore by lazy { app.activeAccountRepository as TeamworkAuthenticator }
    val credentials by lazy { app.credentialsRepository }
    /**
     * Each component has its own main-thread executor, shared by the API factory, the login
     * interactor and the push repository.
     */
    val mainExecutor by lazy { MainThreadExecutor() }
    /**
     * The app's executor must be an ExecutorService; it runs the API work, logout work and
     * component cache clearing.
     */
    val ioExecutor by lazy { app.executor as ExecutorService }
    val moshi by lazy { MoshiFactory.provideMoshi() }
    val eventManager by lazy { EventManager() }
    val accountInfo by lazy { AccountInfoInteractor(accountStore, credentials) }
    /**
     * The one notifier is shared by the lifecycle observer and by the login presenter built in
     * inject().
     */
    val networkStateNotifier by lazy { app.networkStateNotifier }

    // Network monitoring follows the app's foreground; the login screen's web client listens to the
    // notifier and reloads a loaded login page when the network returns.
    private val networkLifecycleObserver by lazy {
        // Nothing is added to the base class here: logging is turned on and the state and memory
        // callbacks are left empty.
        object : NetworkLifecycleObserver(appContext, networkStateNotifier) {
            override fun isLoggingEnabled() = true
            override fun onNetworkStateChanged(connected: Boolean) {}
            override fun onLowMemory() {}
            override fun onTrimMemory(level: Int) {}
        }
    }

    // The user-bound API of the active account (its installation's help-desk API).
    private val credentialsProvider by lazy { AccountCredentialsProvider(accountStore, credentials) }
    val authHttpClient by lazy {
        // The app client's cache must exist, since the !! throws NullPointerException on first
        // read otherwise. The interceptor is built from the same account store and credentials as
        // the rest of the graph.
        HttpModule.INSTANCE.provideCachedAuthHttpClient(app.httpClient, app.httpClient.cache!!, AuthInterceptorFactory.createInterceptor(accountStore, credentials))
    }
    val currentUserApi by lazy { CurrentUserApi() }
    val pushApi by lazy { PushNotificationsApi() }
    val userSession: UserSession by lazy {
        // The steps must run in this order: the adapter factory needs both executors and the
        // parser factory, the API factory needs the adapter factory and the authenticated client,
        // and the session needs the API factory. The parser factory cast fails on first read if
        // the app provides another type.
        val adapterFactory = AuthenticatedApiFactoryProvider.createApiFactory(credentialsProvider, ioExecutor, mainExecutor, app.parserFactory as parsing.ParserFactory)
        val apiFactory = ApiFactoryProvider.createApiFactory(credentialsProvider, authHttpClient, authHttpClient, adapterFactory, app.converterFactory, app.cacheConfigurator)
        UserSessionProvider.createUserSession(credentialsProvider, accountStore, apiFactory, pushApi, currentUserApi)
    }
    val deskAccountRepository by lazy { DeskAccountRepository(app.dataRequestProcessor, accountStore, currentUserApi) }
    /**
     * Reading this builds both the user session and the desk account repository.
     */
    val accountSwitchHandler: AccountSwitchHandler by lazy { AccountSwitchHandlerFactory.newInstance(userSession, deskAccountRepository) }
    val analyticsReporter: AnalyticsReporter by lazy {
        // Analytics learns about the account through an AccountSyncSource built on the store, the
        // credentials and the event manager.
        AnalyticsReporterFactory.provideInstance(FirebaseAnalytics.getInstance(appContext), FirebaseCrashlytics.getInstance(),
            AccountSyncSource(accountStore, credentials, eventManager))
    }

    // Logout and what it clears.
    val accountCacheCleaner: AccountCacheCleaner by lazy {
        // Adapts the desk account repository as the only data repository that the cleaner clears
        // and releases.
        val repositories = object : DataRepositoryContainer {
            override fun clear() = deskAccountRepository.clear()
            override fun release() = deskAccountRepository.release()
        }
        AccountCacheCleanerFactory.newInstance(repositories, userSession, app.httpClient.cache, authHttpClient, FrescoCacheRepository())
    }
    val logoutInteractor by lazy {
        // The AccountActivation is passed as a block, so it is built only when the handler invokes
        // it. By then accountSelectedListener, which is declared below but is not lazy, has
        // already been set during construction. Cache clearing goes through a
        // ComponentsLifecycleManager, so the cleaner runs on the IO executor.
        AccountLifecycleHandlerFactory.newInstance(LogoutRepository(app.sessionCache), app.repoBinding, accountStore, credentials,
            { AccountActivation(accountStore, accountSwitchHandler, accountSelectedListener) }, ioExecutor, ComponentsLifecycleManager(ioExecutor, listOf(accountCacheCleaner)))
    }

    // An account activated in another's place is selected as after a login: the analytics user
    // and the account component's data refresh follow it.
    private val accountSelectedListener = object : login.AccountLoginListener() {
        // Analytics switches user first, and only then is the account component told.
        // AccountComponent.getInstance() must already be set when an account is activated.
        override fun onAccountSelected(accountKey: String) {
            analyticsReporter.onUserChanged()
            AccountComponent.getInstance().startupListener().onAccountSwitched(accountKey)
        }
    }

    // Login.
    val loginInteractor by lazy {
        // The app's notifications store is cast to DeskAccountSource for the login interactor.
        LoginInteractor(app.launchpadTokenSource, app.notificationsStore as DeskAccountSource, accountStore, ioExecutor, mainExecutor)
    }

    // Push.
    val deskNotifier by lazy { DeskNotifier(appContext, appContext.getSystemService(NotificationManager::class.java)) }
    val notificationsRepository by lazy { NotificationsRepository(moshi, accountStore, credentials, UrlInteractor()) }
    val pushRepository by lazy { PushRepository(pushApi, app.preferences, ioExecutor, mainExecutor) }
    val pushLinkResolver by lazy {
        // accountStore is passed twice, filling two parameters of the factory.
        PushLinkResolverFactory.newInstance(appContext, UrlInteractor(), notificationsRepository, accountStore, accountStore, credentials,
            AccountPrefsDelegate(appContext), app.repoBinding)
    }

    /**
     * One listener instance serves both the interface accessor and the initializer field set in
     * inject().
     */
    private val processLifecycleListener by lazy { ProcessLifecycleListener() }

    override fun processLifecycleListener(): ProcessLifecycleListener = processLifecycleListener

    override fun inject(initializer: LaunchpadGlobalInitializer) {
        // These interactors are created anew on each call, while the logout and login interactors
        // are the shared lazy instances.
        LaunchpadGlobalInitializerFields.setRemoveAccountInteractor(initializer, RemoveAccountInteractor(accountStore, app.accountManager))
        LaunchpadGlobalInitializerFields.setValidateAccountsInteractor(initializer, ValidateAccountsInteractor(accountStore, credentials))
        LaunchpadGlobalInitializerFields.setAppLoginFlowAuthenticator(initializer, app.authenticator)
        LaunchpadGlobalInitializerFields.setAuthorizationFailureListener(initializer, AuthorizationFailureListener(logoutInteractor))
        LaunchpadGlobalInitializerFields.setProcessLifecycleListener(initializer, processLifecycleListener)
        LaunchpadGlobalInitializerFields.setLogoutInteractor(initializer, logoutInteractor)
        LaunchpadGlobalInitializerFields.setSessionAuthInteractor(initializer, SessionLogoutInteractor(app.sessionAuthTokenRemover))
        LaunchpadGlobalInitializerFields.setLoginInteractor(initializer, loginInteractor)
        LaunchpadGlobalInitializerFields.setNotificationsLoginListener(initializer, NotificationsLoginListener(deskNotifier))
        // The screens and services that are not built by AppCore get their objects from here.
        DeskAppLoginInjector.component = DeskAppLoginInjector { it.loginPresenter = LoginPresenter(loginInteractor, networkStateNotifier) }
        // The presenter block builds a new NotificationPresenter each time it is invoked, whereas
        // the link-resolver block always returns the one shared resolver.
        DeskEnvironment.setInstance(DeskEnvironment({ NotificationPresenter(deskNotifier, notificationsRepository, pushRepository) }, { pushLinkResolver }))
        // After a logout, analytics and crash reports lose the user.
        logoutInteractor.addListener(object : lifecycle.AccountLifecycleListener {
            // Logging out resets the analytics user through the same call that is used when an
            // account is selected.
            override fun onAccountLogout(accountKey: String) = analyticsReporter.onUserChanged()
        })
        // ProcessLifecycleOwner's lifecycle accepts observers on the main thread only, so inject
        // must be called there. The observer is brought up to the current process state when it is
        // added.
        ProcessLifecycleOwner.get().lifecycle.addObserver(networkLifecycleObserver)
        // An active account removed in the system settings logs out.
        accountStore.addListener(AccountListenerFactory.newInstance(logoutInteractor, accountStore))
    }
}
