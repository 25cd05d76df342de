/*
 * Wraps the account reply: its single `user` field holds all the account data.
 */
package com.zalvalin.auth.account.application.desk

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeskAccountResponse(
    val user: DeskAccountResponseData,
)
