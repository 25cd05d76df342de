/*
 * Wraps a failed OkHttp response as a data-source exception, reading the status code and request
 * URL live from that response on each access. The helpers sort the code into client (400–499),
 * not-found (404) and server (500 and above) cases. userDomain and userId start unset and are
 * volatile, so values set after construction on another thread show up when the message is built.
 */
package com.zalvalin.data.api.network

import androidx.annotation.Keep
import com.zalvalin.data.repository.request.exception.DataSourceError
import com.zalvalin.data.repository.request.exception.DataSourceException
import okhttp3.HttpUrl
import okhttp3.Response

@Keep
open class TeamworkHttpException(
    override val error: DataSourceError?,
    val response: Response) : DataSourceException(error) {

    @Volatile
    var userDomain: String? = null

    @Volatile
    var userId: Long = -1

    companion object {
        const val ERROR_NOT_FOUND: Int = 404
        const val ERROR_TOO_MANY_REQUESTS: Int = 429
    }

    fun getHttpErrorStatusCode(): Int = errorCode

    fun isClientError(): Boolean {
        val errorCode = getHttpErrorStatusCode()
        return errorCode >= 400 && errorCode < 500
    }

    fun isNotFoundError(): Boolean = getHttpErrorStatusCode() == ERROR_NOT_FOUND

    fun isServerError(): Boolean = getHttpErrorStatusCode() >= 500

    /**
     * Compact one-line form, e.g. a 404 with no error gives {<path>|404|<response message>|null}.
     */
    fun getAnalyticsMessage(): String {
        return "{" + url.encodedPath + "|" + errorCode + "|" + response.message + "|" + error + "}"
    }

    /**
     * Both message and getLocalizedMessage return the multi-line toString text, so every log of
     * this exception includes domain, endpoint, query, code and user.
     */
    override fun getLocalizedMessage(): String = message

    override val message: String
        get() = toString()

    override fun toString(): String =
        """
            TeamworkHttpException: {
            domain: '$userDomain'
            endpoint: '${url.encodedPath}'
            params: '${url.query}'
            errorCode: $errorCode
            userId: $userId
            message: ${response.message}
            error: $error
            }
            """.trimIndent()

    val url: HttpUrl
        get() = response.request.url

    val errorCode: Int
        get() = response.code
}
