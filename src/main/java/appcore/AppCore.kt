/*
 * Fills a screen's presenter and validator fields by hand from the global component and the
 * business component. For HomeActivity it wires a session-auth interactor into a session client,
 * which then backs the login web presenter, alongside the deep-link and notification-permission
 * presenters. A single instance is published through setInstance, and getInstance throws until
 * that has happened.
 */
package appcore

import app.account.DeskAccountService
import app.call.TimeoutTimer
import app.concurrent.MainThreadExecutor
import app.concurrent.MainThreadHandler
import app.deeplink.PushDeepLinkHandler
import app.desk.session.DeskSessionClient
import app.login.webview.LoginWebPresenter
import app.navigation.AccountChoiceValidator
import auth.SessionAuthInteractor
import com.zalvalin.desk.core.HomeActivity
import component.DaggerGlobalComponent
import component.GlobalComponent
import di.BusinessComponent
import events.EventManager
import notifications.NotificationsPresenter
import sync.SyncSource

/**
 * Fills the injected fields of the app's screens from the business component and the global graph.
 */
class AppCore(private val businessComponent: BusinessComponent) {

    /**
     * Read afresh on each access and cast to the generated component to reach its fields; any
     * other GlobalComponent fails the cast.
     */
    private val global: DaggerGlobalComponent
        get() = GlobalComponent.getInstance() as DaggerGlobalComponent

    fun inject(activity: HomeActivity) {
        // Read once, so everything built below comes from the same component.
        val global = global
        val app = global.app
        activity.choiceValidator = AccountChoiceValidator(global.appContext, global.accountInfo, businessComponent.loginNavigation)
        // Each inject builds a new interactor and a new session client; nothing here is shared
        // between activities.
        val sessionAuth = SessionAuthInteractor(app.sessionAuthExecutor, DeskAccountService(), global.credentials, global.accountStore,
            global.ioExecutor, MainThreadExecutor())
        val session = DeskSessionClient(global.accountInfo, sessionAuth, global.logoutInteractor, TimeoutTimer(), DESK_USER_AGENT,
            EventManager(MainThreadExecutor()))
        activity.webContentPresenter = LoginWebPresenter(session, global.logoutInteractor)
        activity.deepLinkPresenter = PushDeepLinkHandler(global.accountInfo, global.pushLinkResolver, MainThreadHandler())
        // The sync source is only assumed to carry Boolean values; the cast isn't checked at run
        // time.
        @Suppress("UNCHECKED_CAST")
        activity.notificationsPermissionPresenter = NotificationsPresenter(app.syncSource as SyncSource<Boolean>)
    }

    companion object {
        /** The token the help-desk web app knows the native shell by, added to the WebView's user agent. */
        private const val DESK_USER_AGENT = "DeskAndroid/1.0"

        /**
         * Volatile, so an instance set on one thread is seen by others.
         */
        @Volatile
        private var instance: AppCore? = null

        @JvmStatic
        fun getInstance(): AppCore = instance ?: throw IllegalStateException("AppCore is not set up")

        /**
         * Internal, so only code in this module, such as AppCoreLifecycleManager.setUp, can set or
         * clear the instance.
         */
        internal fun setInstance(appCore: AppCore?) {
            instance = appCore
        }
    }
}
