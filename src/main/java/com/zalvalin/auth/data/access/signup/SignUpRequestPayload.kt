/*
 * Sign-up request body as a RequestPayload: credentials, name, company details as numeric ids, and
 * client id.
 */
package com.zalvalin.auth.data.access.signup

import androidx.annotation.Keep
import request.RequestPayload

@Keep
data class SignUpRequestPayload(
    val email: String,
    val password: String,
    val name: String,
    val companyName: String,
    val companySectorId: Long,
    val companySizeId: Long,
    val roleId: Long,
    val clientId: String
) : RequestPayload
