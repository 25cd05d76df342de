/*
 * Defines the account-level injection graph and keeps the current one in a volatile static slot.
 * setInstance must run before getInstance, which otherwise throws IllegalStateException.
 * AccountComponentHolder is a separate slot that setInstance does not fill.
 */
package component

import account.sync.AccountEventSink
import app.launchpad.startup.AppInitializer

/**
 * The graph of the account-level listeners, built on the global component.
 */
interface AccountComponent {
    fun inject(initializer: AppInitializer)

    /** Told when the app comes to the foreground. */
    fun startupListener(): AccountEventSink

    companion object {
        @Volatile
        private var instance: AccountComponent? = null

        fun getInstance(): AccountComponent = instance ?: throw IllegalStateException("AccountComponent is not set")

        fun setInstance(component: AccountComponent) {
            instance = component
        }
    }
}

/** Where the account component in use is kept. */
object AccountComponentHolder {
    @Volatile
    var component: AccountComponent? = null
}
