package com.zalvalin.components.interactor.exception

import params.DataParams
import androidx.annotation.Keep
import app.common.ErrorLogger
import app.common.NetworkErrorAware

@Keep
class InteractorDataLoadException(
    private val networkError: Boolean? = null,
    val params: DataParams,
    private val errorMessage: String? = null,
    private val errorCause: Throwable? = null) : RuntimeException(errorMessage, errorCause), NetworkErrorAware {

    /**
     * Returns the constructor values directly, so message and cause stay exactly as passed,
     * including null.
     */
    override val message: String?
        get() = errorMessage

    override val cause: Throwable?
        get() = errorCause

    /**
     *  If the networkError flag is set, its value is returned. Otherwise, if the error cause is recognised as a
     *  network failure (or not), that result is returned; in every other case (no cause or unknown) this method
     *  returns false.
     */
    override fun isNetworkError(): Boolean {
        // An explicit flag wins even when false, so the cause is never inspected.
        networkError?.let { return it }
        // A null result means the cause type is unknown, which falls through to false.
        cause?.let { e ->
            ErrorLogger.isNetworkFailure(e)?.let { return it }
        }
        return false
    }

    override fun toString(): String {
        return "{${InteractorDataLoadException::class.java.simpleName}: isNetworkError: ${isNetworkError()}, params: $params, message: $message, cause: ${cause?.javaClass?.simpleName}}"
    }
}
