/*
 * Contract and holder of the process-wide graph. setInstance publishes one component through a
 * volatile field, and getInstance throws IllegalStateException until that has happened.
 */
package component

import app.launchpad.startup.LaunchpadGlobalInitializer
import lifecycle.ProcessLifecycleListener

/**
 * The process-wide graph: the login and logout interactors and the listeners the global
 * initializer registers. The instance is published by LaunchpadGlobalInitializer.
 */
interface GlobalComponent {
    fun inject(initializer: LaunchpadGlobalInitializer)

    fun processLifecycleListener(): ProcessLifecycleListener

    companion object {
        @Volatile
        private var instance: GlobalComponent? = null

        fun getInstance(): GlobalComponent = instance ?: throw IllegalStateException("GlobalComponent is not set")

        fun setInstance(component: GlobalComponent) {
            instance = component
        }
    }
}
