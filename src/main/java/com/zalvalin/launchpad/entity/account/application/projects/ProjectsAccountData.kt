/*
 * Holds a projects user's account record for Moshi: the creation time and permissions are
 * required, while the login, change, invite, localization and preference details are optional.
 */
package com.zalvalin.launchpad.entity.account.application.projects

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import accountdata.AccountModel
import app.entity.Entity

@JsonClass(generateAdapter = true)
@Keep
data class ProjectsAccountData(
    val createdAt: String,
    val lastLogin: String?,
    val lastChangedOn: String?,
    val invitedDate: String?,
    val localizationSettings: ProjectsLocalizationSettings?,
    val permissions: UserPermissions,
    val preferences: UserPreferences?,
) : Entity, AccountModel
