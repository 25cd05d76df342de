package interactor

/**
 * The lifecycle calls a host makes on an interactor.
 */
interface Interactor {
    fun reset()

    fun clear()

    fun clearData()

    fun start()

    fun stop()

    fun pause()

    fun resume()

    fun reload()

    fun release()

    fun detach()

    fun destroy()
}
