/*
 * Serves as a base for interactors that issue data requests and pass results to registered
 * listeners. Lifecycle calls such as start, stop, pause, reload and destroy go to an
 * InteractorManager, while this class keeps its own listener list, pending callback sets and busy
 * and started flags. A subclass calls executeRequest, which attaches success and failure handlers
 * to a built request and files it under a key made from the callbacks key and the params. Success
 * flows through processData into deliverData and the listeners, and failure flows through onError.
 * reset cancels callbacks and clears the flags, so the next delivery can again trigger a refresh.
 */
package interactor

import base.Marker
import observer.Listener
import host.InteractorManager
import host.ListenerHost
import host.ListenerHost.ViewLifecycle
import params.DataParams
import app.common.NetworkExceptionsKt
import app.registry.Provider
import com.zalvalin.data.repository.request.RequestOptions
import com.zalvalin.data.repository.request.RequestPlan
import callback.CallbackSet
import reference.CallbackRef
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseDataInteractor : Interactor, ListenerHost, ViewLifecycle, Marker {

    private val name: String = javaClass.simpleName
    protected var tag: String? = null
        private set
    /**
     * Pending callback sets keyed by buildCallbackKey output; requests that produce the same key
     * share one set.
     */
    private val pendingCalls = HashMap<String, CallbackSet>()
    /**
     * Copy-on-write, so forEachListener iterates a snapshot and listeners may be added or removed
     * during a delivery.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    private val busy = AtomicBoolean(false)
    /**
     * Set by the first successful delivery after a reset, so refreshIfStale runs at most once
     * until this flag is cleared again.
     */
    private val started = AtomicBoolean(false)
    private val pendingKeys = HashSet<String>()

    protected open val defaultRequest: RequestOptions = RequestOptions.DEFAULT
    protected open val alternateRequest: RequestOptions = RequestOptions.ALTERNATE

    private val delegate = InteractorManager()

    protected fun resetBusy() = busy.set(false)

    fun resetStarted() = started.set(false)

    open fun requestTag(): String? = tag

    override fun setTag(tag: String?) {
        this.tag = tag
    }

    /**
     * Cancels and drops pending callbacks and clears both flags before resetting the delegate, so
     * a later delivery can trigger refreshIfStale again.
     */
    override fun reset() {
        clearCallbacks()
        resetBusy()
        resetStarted()
        delegate.reset()
    }

    override fun clear() {
        delegate.clear()
    }

    override fun clearData() {
        delegate.clearData()
    }

    override fun start() {
        // The hook runs before the tag is pushed, so a subclass may call setTag here and the
        // delegate starts with that tag.
        onPrepareRequest()
        delegate.setTag(tag)
        delegate.start()
    }

    override fun stop() {
        delegate.stop()
    }

    override fun pause() {
        delegate.pause()
    }

    override fun resume() {
        delegate.resume()
    }

    override fun reload() {
        delegate.reload()
    }

    override fun release() {
        delegate.release()
    }

    override fun removeListener(listener: Listener) {
        listeners.remove(listener)
        // When shouldCancelWhenUnobserved is true, losing the last listener destroys the
        // interactor, which also cancels its pending callbacks.
        if (shouldCancelWhenUnobserved() && listeners.isEmpty()) {
            destroy()
        }
    }

    override fun detach() {
        delegate.detach()
    }

    override fun destroy() {
        reset()
        listeners.clear()
        delegate.destroy()
    }

    open fun subscribe(interactor: Interactor, listener: Listener) {
        delegate.addSubscription(interactor, listener)
    }

    override fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    protected open fun executeRequest(
        requestBuilder: RequestPlan.RequestBuilder,
        callbacksKey: String,
        dataParams: DataParams
    ) {
        // Busy stays true until setBusy(false), resetBusy or reset clears it.
        setBusy(true)
        val options = selectRequest(dataParams.alternate)
        // Example: callbacksKey "feed" with params whose hashCode is 42 gives the key "feed-42"; a
        // second call with an equal hash joins the existing CallbackSet rather than replacing it.
        addCallback(
            buildCallbackKey(
                callbacksKey,
                dataParams
            ), requestBuilder.onSuccess { data ->
                processData(data, callbacksKey, dataParams)
            }.onFailure { ex ->
                onError(ex, dataParams, callbacksKey)
            }.tag(requestTag()).options(options).build()
        )
    }

    protected open fun executeCached(
        requestBuilder: RequestPlan.RequestBuilder,
        callbacksKey: String,
        alternate: Boolean
    ) {
        executeRequest(requestBuilder, callbacksKey, DataParams.of(alternate))
    }

    open protected fun onPrepareRequest() {}

    open protected fun onPrepare(data: Any, dataParams: DataParams, callbacksKey: String) {}

    open protected fun onDeliver(data: Any, dataParams: DataParams, callbacksKey: String) {}

    protected open fun refreshIfStale(data: Provider, dataParams: DataParams, callbacksKey: String) {
        // Reloads only when the provider reports ready and the subclass has not turned off
        // shouldRefreshOnData.
        if (data.isReady() && shouldRefreshOnData()) {
            reload()
        }
    }

    protected open fun shouldRefreshOnData(): Boolean = true

    protected open fun shouldReloadOnShow(): Boolean = false

    protected open fun shouldCancelWhenUnobserved(): Boolean = false

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible && shouldReloadOnShow()) {
            reload()
        }
    }

    protected fun processData(
        data: Provider,
        callbacksKey: String,
        dataParams: DataParams
    ) {
        // Listeners receive the data before the refresh check, so any reload triggered below comes
        // after delivery.
        deliverData(data, dataParams, callbacksKey)
        // Only the first delivery after a reset may trigger a refresh.
        if (started.compareAndSet(false, true)) {
            refreshIfStale(data, dataParams, callbacksKey)
        }
    }

    protected open fun deliverData(data: Provider, dataParams: DataParams, callbacksKey: String) {
        // The order is onPrepare, then each listener, then onDeliver; get() is called separately
        // for each step.
        onPrepare(data.get(), dataParams, callbacksKey)
        forEachListener(createAction(data, dataParams))
        onDeliver(data.get(), dataParams, callbacksKey)
    }

    protected open fun buildCallbackKey(callbacksKey: String, dataParams: DataParams): String {
        return callbacksKey + CALLBACK_KEY_SEPARATOR + dataParams.hashCode()
    }

    protected fun setBusy(isBusy: Boolean) = busy.set(isBusy)

    protected open fun selectRequest(alternate: Boolean): RequestOptions =
        if (alternate) alternateRequest else defaultRequest

    protected open fun createAction(dataItem: Provider, dataParams: DataParams): Function1<Listener, Unit> =
        { it.onDataLoaded(dataItem.get(), dataParams) }

    protected fun forEachListener(action: Function1<Listener, Unit>) {
        for (listener in listeners) {
            action(listener)
        }
    }

    protected open fun onError(exception: Exception, dataParams: DataParams, callbacksKey: String) {
        logError(exception, callbacksKey)
        // Listeners receive only this flag, not the exception itself.
        val networkError = NetworkExceptionsKt.isNetworkErrorWithDefault(exception, null, 1, null)
        forEachListener { it.onLoadFailed(networkError, dataParams) }
    }

    companion object {

        private const val CALLBACK_KEY_SEPARATOR: Char = '-'

        /**
         * The message reads Unable to load '<tag>', and onError passes the callbacks key as the
         * tag.
         */
        protected fun logError(exception: Exception, logTag: String) {
            app.common.ErrorLogger.INSTANCE.log(
                exception,
                String.format(
                    "Unable to load '%s'",
                    logTag
                )
            )
        }

    }

    protected open fun addCallback(key: String, callbackRef: CallbackRef) {
        when (val existing = pendingCalls[key]) {
            null -> {
                pendingCalls[key] = CallbackSet.create(callbackRef)
            }

            else -> {
                existing.add(callbackRef)
            }
        }
    }

    private fun clearKeys() {
        pendingKeys.clear()
    }

    protected open fun clearCallbacks() {
        // Every pending set is cancelled before the map is emptied, and pendingKeys is cleared as
        // well.
        pendingCalls.forEach {
            it.value.cancel()
        }
        pendingCalls.clear()
        clearKeys()
    }

}
