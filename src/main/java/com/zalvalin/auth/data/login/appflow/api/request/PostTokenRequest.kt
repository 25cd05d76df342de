package com.zalvalin.auth.data.login.appflow.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The request body for the app login flow token call.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PostTokenRequest(
    val code: String,
    @Json(name = "client_id") val clientId: String,
    @Json(name = "client_secret") val clientSecret: String,
    @Json(name = "redirect_uri") val redirectUri: String
)
