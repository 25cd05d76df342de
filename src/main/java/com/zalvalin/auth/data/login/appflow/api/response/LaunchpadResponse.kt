package com.zalvalin.auth.data.login.appflow.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer of the app login flow token call: the access token and the installation it opens.
 */
@JsonClass(generateAdapter = true)
@Keep
data class LaunchpadResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "installation_id") val installationId: Long,
    @Json(name = "installation_name") val installationName: String,
    @Json(name = "api_endpoint") val apiEndpoint: String,
    val region: String,
    @Json(name = "chat_enabled") val chatEnabled: Boolean = false
)
