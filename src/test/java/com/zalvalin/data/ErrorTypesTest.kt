/*
 * Checks how HTTP and data-load errors classify themselves and how login error types are mapped.
 */
package com.zalvalin.data

import auth.AppLoginUrls
import com.zalvalin.components.interactor.exception.InteractorDataLoadException
import com.zalvalin.data.api.network.TeamworkHttpException
import com.zalvalin.data.repository.request.exception.DataSourceError
import java.net.SocketTimeoutException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import params.DataParams

class ErrorTypesTest {
    /**
     * Builds an HTTP exception from an error with code E plus the status and a fixed detail, and a
     * response of that status for a URL with a query.
     */
    private fun httpError(code: Int) = TeamworkHttpException(object : DataSourceError {
        override val code = "E$code"
        override val detail = "detail"
    }, Response.Builder().request(Request.Builder().url("https://acme.example/api/me.json?x=1").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("status").build())

    @Test
    fun errorsClassify() {
        val notFound = httpError(404)
        assertTrue(notFound.isClientError() && notFound.isNotFoundError() && !notFound.isServerError())
        // The analytics message joins the URL path without its query, the status, the response
        // message and the error, inside braces.
        assertEquals("{/api/me.json|404|status|" + notFound.error + "}", notFound.getAnalyticsMessage())
        assertEquals("E404", notFound.code)
        assertTrue(notFound.hasValidDetail())
        val unavailable = httpError(503)
        assertTrue(unavailable.isServerError() && !unavailable.isClientError())

        val params = DataParams.of(false)
        // A socket timeout is a network error when the first argument is left at its default, but
        // not when false is passed for it; an IllegalStateException cause is not one.
        assertTrue(InteractorDataLoadException(params = params, errorCause = SocketTimeoutException()).isNetworkError())
        assertFalse(InteractorDataLoadException(false, params, errorCause = SocketTimeoutException()).isNetworkError())
        assertFalse(InteractorDataLoadException(params = params, errorCause = IllegalStateException()).isNetworkError())

        // server_error passes through as it is, while access_denied becomes unknown.
        assertEquals("server_error", AppLoginUrls.mapErrorType("server_error"))
        assertEquals("unknown", AppLoginUrls.mapErrorType("access_denied"))
    }
}
