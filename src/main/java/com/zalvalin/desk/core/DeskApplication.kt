/*
 * Application class that routes the lifecycle hooks of its AccountSyncApplication base to two
 * helpers. A delegate from ApplicationDelegateHolder gets setUp, initialize and activate from
 * initComponent, stopComponent and activateComponent. An AppCoreLifecycleManager built from the
 * BusinessComponent gets the same three calls from initBusinessComponent, startLifecycle and
 * attachComponent. The base class decides when these hooks run, and the remaining hooks are left
 * empty.
 */
package com.zalvalin.desk.core

import account.AccountSyncApplication
import appcore.AppCore
import appcore.AppCoreLifecycleManager
import app.component.ApplicationDelegateHolder
import component.AppLifecycleListener
import di.BusinessComponent
import di.Interactor
import login.LoginNavigation
import com.zalvalin.desk.core.login.DeskAppLoginActivity

open class DeskApplication : AccountSyncApplication() {

    companion object {

        @Volatile
        private var instance: DeskApplication? = null

        fun getAppCore(): AppCore {
            return AppCore.getInstance()
        }
    }

    /**
     * Created only in initBusinessComponent, so startLifecycle or attachComponent running first
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var appCoreLifecycleManager: AppCoreLifecycleManager

    /**
     * Looked up from the holder on first use, in whichever component hook runs first.
     */
    private val component: AppLifecycleListener by lazy { ApplicationDelegateHolder.INSTANCE.getDelegate() }

    protected final override fun onAppInit() {
    }

    protected final override fun initComponent() {
        component.setUp(this)
    }

    protected override fun onAppConfigure() {
    }

    protected override fun stopComponent() {
        component.initialize(this)
    }

    protected override fun activateComponent() {
        component.activate(this)
    }

    override fun getLoginNavigation(): LoginNavigation {
        return LoginNavigation(DeskAppLoginActivity::class.java)
    }

    override fun isCrashReportingEnabled(): Boolean = false

    override fun onCreate() {
        // Stored before super.onCreate, so it is set before the base class's startup code runs.
        instance = this
        super.onCreate()
    }

    protected override fun initBusinessComponent(businessComponent: BusinessComponent) {
        appCoreLifecycleManager = AppCoreLifecycleManager(businessComponent)
        appCoreLifecycleManager.setUp(this)
    }

    protected override fun startLifecycle() {
        appCoreLifecycleManager.initialize(this)
    }

    protected override fun onAppStart() {
    }

    protected final override fun onAppReady() {
    }

    /**
     * The Interactor parameter is not used here; only the manager's activate step runs.
     */
    protected override fun attachComponent(businessComponent: Interactor) {
        appCoreLifecycleManager.activate(this)
    }
}
