/*
 * A presenter with no interactors. It reads a boolean from the permission source in the view's
 * scope and asks the view for the permission only when that value is true; any answer writes false
 * back.
 */
package notifications

import app.presenter.BaseWebPresenter
import kotlinx.coroutines.launch
import sync.SyncSource

/**
 * Asks for the notification permission once: when the view is attached and the permission source
 * says it should ask, the view asks; the answer is recorded so it is not asked again.
 */
class NotificationsPresenter(
    private val permissionSource: SyncSource<Boolean>
) : BaseWebPresenter() {

    private val view
        get() = requireView() as NotificationsView

    override fun setupInteractors() {}

    override fun onViewCreated() {
        val view = view
        view.scope.launch {
            // A null or false value means the user is not prompted.
            if (permissionSource.fetch() == true) {
                view.askNotificationsPermission()
            }
        }
    }

    /** The user answered: a grant or a denial, it is not asked again. */
    fun onPermissionChanged() {
        view.scope.launch {
            permissionSource.update(false)
        }
    }
}
