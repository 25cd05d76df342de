package appcore

import di.BusinessComponent

/**
 * Fills the injected fields of the app's screens and services from the business component.
 */
class AppCore(private val businessComponent: BusinessComponent) {

    companion object {
        @Volatile
        private var instance: AppCore? = null

        @JvmStatic
        fun getInstance(): AppCore = instance ?: throw IllegalStateException("AppCore is not set up")

        internal fun setInstance(appCore: AppCore?) {
            instance = appCore
        }
    }
}
