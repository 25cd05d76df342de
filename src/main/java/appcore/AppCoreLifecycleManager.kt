/*
 * Passes the app's lifecycle steps to the business layer. setUp has to run before any screen asks
 * for AppCore.getInstance. initialize and activate pass the context on to the global component's
 * login interactor.
 */
package appcore

import android.content.Context
import component.DaggerGlobalComponent
import component.GlobalComponent
import component.AppLifecycleListener
import di.BusinessComponent

/**
 * The business part of the app's start: setUp publishes the AppCore that injects the screens;
 * initialize tells the login listeners that the app was created; activate that it started, so
 * the logged-in account's push registration and data refresh run.
 */
class AppCoreLifecycleManager(private val businessComponent: BusinessComponent) : AppLifecycleListener {

    override fun setUp(context: Context) {
        // Each call replaces any earlier AppCore with a new one built on the same business
        // component.
        AppCore.setInstance(AppCore(businessComponent))
    }

    override fun initialize(context: Context) {
        (GlobalComponent.getInstance() as DaggerGlobalComponent).loginInteractor.onAppCreate(context)
    }

    override fun activate(context: Context) {
        (GlobalComponent.getInstance() as DaggerGlobalComponent).loginInteractor.onAppStart(context)
    }
}
