package com.zalvalin.auth.account.application.projects

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The Projects account response: the account sits under "person".
 */
@Keep
@JsonClass(generateAdapter = true)
data class ProjectsAccountResponse(
    val person: ProjectsAccountResponseData,
)
