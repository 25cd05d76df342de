/*
 * A callback contract for load results; a failure also says whether it was a network error.
 */
package observer

import params.DataParams

/**
 * Told of an interactor's data, or that loading it failed.
 */
interface Listener : app.presenter.Listener {
    fun onDataLoaded(data: Any?, params: DataParams)

    fun onLoadFailed(networkError: Boolean, params: DataParams)
}
