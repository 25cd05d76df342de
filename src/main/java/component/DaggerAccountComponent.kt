/*
 * Wires the account-level objects from the global component's parts and hands them to
 * AppInitializer through AppInitializerFields. The startup data refresh sink is created lazily and
 * shared, while inject creates new logout, push and login listeners on every call. create casts
 * its GlobalComponent to DaggerGlobalComponent, so any other implementation makes it throw
 * ClassCastException.
 */
package component

import account.sync.AccountSyncController
import app.launchpad.startup.AppInitializer
import app.launchpad.startup.AppInitializerFields
import app.push.PushPresenterFactory
import datalogin.LoginResultListener
import desk.DeskLogoutListener
import interactors.UserAccountInteractor
import android.content.Context
import registry.AccountRegistry

/**
 * The account-level graph: the listeners AppInitializer adds to the login and logout interactors,
 * built on the global component.
 */
class DaggerAccountComponent private constructor(
    private val appContext: Context,
    private val global: DaggerGlobalComponent,
    private val registry: AccountRegistry
) : AccountComponent {

    class Factory internal constructor() {
        fun create(appContext: Context, globalComponent: GlobalComponent, registry: AccountRegistry): AccountComponent =
            DaggerAccountComponent(appContext, globalComponent as DaggerGlobalComponent, registry)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }

    /**
     * Kotlin's default lazy is synchronized, so the refresh and the controller construction run
     * once, on the first call to startupListener or inject, whichever comes first.
     */
    private val startupDataRefresh: account.sync.AccountEventSink by lazy {
        // The controller refreshes the account data as it is built, through the user-bound APIs
        // of the logged-in account: they are bound first.
        global.userSession.refresh()
        AccountSyncController(UserAccountInteractor(global.deskAccountRepository), global.accountInfo, global.networkStateNotifier)
    }

    override fun startupListener(): account.sync.AccountEventSink = startupDataRefresh

    override fun inject(initializer: AppInitializer) {
        AppInitializerFields.setLoginInteractor(initializer, global.loginInteractor)
        AppInitializerFields.setLogoutInteractor(initializer, global.logoutInteractor)
        AppInitializerFields.setDeskLogoutListener(initializer, DeskLogoutListener(appContext, global.accountStore, global.loginNavigation))
        // Passes the same lazily built sink that startupListener returns, so both callers share
        // one controller.
        AppInitializerFields.setStartupDataRefreshInteractor(initializer, startupDataRefresh)
        AppInitializerFields.setConfigurationListener(initializer, PushPresenterFactory.newInstance(global.pushRepository, global.accountInfo))
        AppInitializerFields.setDataLogoutListener(initializer, global.accountCacheCleaner)
        AppInitializerFields.setDataLoginListener(initializer, LoginResultListener(global.accountSwitchHandler, global.analyticsReporter))
    }
}
