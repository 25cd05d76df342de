/*
 * Listener for a load's outcome that extends the presenter Listener; both callbacks also receive
 * the DataParams of the request.
 */
package listener

import params.DataParams

/**
 * Receives the result of a load: [onResult] with the data when it loaded, then [onComplete] with
 * whether it succeeded, in both cases.
 */
interface Listener<T> : app.presenter.Listener {
    fun onResult(data: T, params: DataParams)

    fun onComplete(success: Boolean, params: DataParams)
}
