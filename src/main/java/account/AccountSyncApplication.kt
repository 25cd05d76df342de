/*
 * Fixes the start-up order of the app process as template hooks. Subclasses supply the abstract
 * steps and may override the open ones, while onCreate calls them in one sequence and onTerminate
 * undoes the component. The business component is made between activation and attachment, so
 * whatever activateComponent sets up is already there when the component is built and handed to
 * initBusinessComponent. attachComponent receives that same instance, but only after
 * startLifecycle and onAppStart have run.
 */
package account

import android.app.Application
import di.BusinessComponent
import di.Interactor
import login.LoginNavigation

/**
 * The app's Application base. onCreate runs the start hooks in this order: init, the app
 * component's set-up, configure, its activation (the account graph is built and its listeners
 * added), then the business component is built and handed on, its lifecycle started, and the app
 * is started, attached and ready. onTerminate stops the component (the account graph's listeners
 * are taken off again).
 */
abstract class AccountSyncApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        onAppInit()
        initComponent()
        onAppConfigure()
        activateComponent()
        // getLoginNavigation is called here, during onCreate, so a subclass must be able to answer
        // it before attachComponent has run.
        val businessComponent = BusinessComponent(this, getLoginNavigation())
        initBusinessComponent(businessComponent)
        startLifecycle()
        onAppStart()
        attachComponent(businessComponent)
        onAppReady()
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this teardown does
        // not run when a device kills the process.
        stopComponent()
        super.onTerminate()
    }

    protected open fun onAppInit() {}

    protected abstract fun initComponent()

    protected open fun onAppConfigure() {}

    protected abstract fun activateComponent()

    protected abstract fun stopComponent()

    protected abstract fun initBusinessComponent(businessComponent: BusinessComponent)

    protected abstract fun startLifecycle()

    protected open fun onAppStart() {}

    protected abstract fun attachComponent(businessComponent: Interactor)

    protected open fun onAppReady() {}

    /** Where a user without an account is sent. */
    abstract fun getLoginNavigation(): LoginNavigation

    /**
     * A subclass overrides this to turn crash reporting off.
     */
    open fun isCrashReportingEnabled(): Boolean = true
}
