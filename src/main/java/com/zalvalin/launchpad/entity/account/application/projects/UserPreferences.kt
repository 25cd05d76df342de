/*
 * Immutable holder of four required user preferences; @JsonClass(generateAdapter = true) lets
 * Moshi find UserPreferencesJsonAdapter for it.
 */
package com.zalvalin.launchpad.entity.account.application.projects

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import model.Permissions

@Keep
@JsonClass(generateAdapter = true)
data class UserPreferences(
    val commentsSortOrder: String,
    val repliesSortOrder: String,
    val showOnlyMyEvents: Boolean,
    val textFormat: String
) : Permissions
