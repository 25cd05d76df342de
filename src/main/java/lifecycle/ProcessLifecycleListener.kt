/*
 * Process lifecycle observer that forwards each onStart to the attached account component's
 * startup listener as onAppResumed, using the context given to attach.
 */
package lifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import component.AccountComponent

/**
 * Observes the process: each time the app comes to the foreground, the account component that is
 * attached is told, so its startup work runs again.
 */
class ProcessLifecycleListener : DefaultLifecycleObserver {
    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var accountComponent: AccountComponent? = null

    fun attach(appContext: Context, accountComponent: AccountComponent) {
        this.appContext = appContext
        this.accountComponent = accountComponent
    }

    fun detach(appContext: Context) {
        accountComponent = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // Nothing happens before attach, and after detach the component is null, so the ?. chain
        // turns onStart into a no-op.
        val context = appContext ?: return
        accountComponent?.startupListener()?.onAppResumed(context)
    }
}
