package com.zalvalin.auth.data.signup.api.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The request body of the sign-up call. Consent and the redirect URI are optional: when left out
 * no consent is given and no redirect is asked for.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PostSignUpRequest(
    val email: String,
    val password: String,
    val fullName: String,
    val company: String,
    @Json(name = "industryId") val companySectorId: Long,
    val companySizeId: Long,
    val roleId: Long,
    @Json(name = "clientID") val clientId: String,
    val consent: Boolean = false,
    @Json(name = "redirectURI") val redirectUri: String = ""
)
