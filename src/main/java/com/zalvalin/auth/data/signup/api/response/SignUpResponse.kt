/*
 * Holds the sign-up reply; all seven properties are non-null and have no defaults, so every key is
 * required.
 */
package com.zalvalin.auth.data.signup.api.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignUpResponse(
    val redirectUri: String,
    val accessToken: String,
    val installationId: Long,
    val installationName: String,
    val apiEndpoint: String,
    val region: String,
    val ownerId: Long,
)
