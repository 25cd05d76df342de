/*
 * A Kotlin model of the Projects person node, parsed by Moshi-generated adapters. A non-null
 * property must arrive with a non-null value or parsing fails. Nullable ones such as avatarUrl,
 * preferences and workingHours may be null. Nested classes shape the permissions, preferences and
 * per-day working-hours objects. @Keep stops shrinking tools from removing or renaming these
 * classes.
 */
package com.zalvalin.auth.account.application.projects

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zalvalin.auth.account.application.projects.details.ProjectsLocalizationResponse

/**
 * The Projects "person" node; JSON keys equal the property names.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ProjectsAccountResponseData(
    val id: Int,
    val userName: String,
    val emailAddress: String,
    val deleted: Boolean,
    val title: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String?,
    val companyId: Int,
    val companyName: String,
    val createdAt: String,
    val lastLogin: String?,
    val userInvitedDate: String?,
    val lastChangedOn: String?,
    val twoFactorAuthEnabled: Boolean,
    val localization: ProjectsLocalizationResponse,
    val preferences: Preferences?,
    val textFormat: String,
    val userInvitedStatus: String?,
    val userType: String?,
    val administrator: Boolean,
    val siteOwner: Boolean,
    val inOwnerCompany: Boolean,
    val hasAccessToNewProjects: Boolean,
    val hasFeatureUpdates: Boolean,
    val hasDeskAccount: Boolean,
    val permissions: Permissions,
    val profile: String,
    val lengthOfDay: Float,
    val workingHours: WorkingHours?,
) {

    /**
     * All seven flags are required booleans, so a permissions object that lacks one fails to parse
     * the whole person.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Permissions(
        val canAddProjects: Boolean,
        val canManagePortfolio: Boolean,
        val canAccessTemplates: Boolean,
        val canManagePeople: Boolean,
        val canAccessPortfolio: Boolean,
        val canAccessCalendar: Boolean,
        val viewAllTimeLogs: Boolean,
    )

    /**
     * Both sort orders may be null, but showOnlyMyEvents must be present as a boolean.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Preferences(
        val itemCommentsSortOrder: String?,
        val messageThreadSort: String?,
        val showOnlyMyEvents: Boolean,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Social(
        val twitter: String,
        val website: String,
        val facebook: String,
        val linkedin: String,
        val googleplus: String,
    )

    /**
     * The JSON key taskHours fills hours; start, end, timezone and hours may all be null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class WorkingDay(
        val startTime: String?,
        val endTime: String?,
        val timezone: String?,
        @Json(name = "taskHours") val hours: Float?,
    )

    /**
     * Holds one nullable slot per weekday, Sunday first; a day sent as null becomes a null entry.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class WorkingHours(
        val sunday: WorkingDay?,
        val monday: WorkingDay?,
        val tuesday: WorkingDay?,
        val wednesday: WorkingDay?,
        val thursday: WorkingDay?,
        val friday: WorkingDay?,
        val saturday: WorkingDay?,
    )
}
