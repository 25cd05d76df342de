package appcore

import android.content.Context
import component.AppLifecycleListener
import di.BusinessComponent

/**
 * Publishes the AppCore built on the business component, so that screens and services can be
 * injected.
 */
class AppCoreLifecycleManager(private val businessComponent: BusinessComponent) : AppLifecycleListener {

    override fun setUp(context: Context) {
        AppCore.setInstance(AppCore(businessComponent))
    }

    override fun initialize(context: Context) {
    }

    override fun activate(context: Context) {
    }
}
