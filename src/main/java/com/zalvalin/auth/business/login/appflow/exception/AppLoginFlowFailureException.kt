/*
 * Unchecked exception for an unrecoverable app login flow error; its message embeds errorType and
 * errorDescription.
 */
package com.zalvalin.auth.business.login.appflow.exception

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
open class AppLoginFlowFailureException(
    val errorType: String,
    val errorDescription: String?,
    override val cause: Throwable? = null
) : RuntimeException(
    "App login flow unrecoverable error: '$errorType' (description: $errorDescription)",
    cause
) {
    /**
     * Zero until assigned; volatile so writes are seen across threads.
     */
    @StringRes
    @Volatile
    var errorMessage: Int = 0
}
