/*
 * Holds a user's permission flags as read from JSON. The account type is kept private and exposed
 * through a getter that substitutes "account" when it is null, while isCollaborator and isContact
 * compare the raw value, so a null type makes both false.
 */
package com.zalvalin.launchpad.entity.account.application.projects

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.zalvalin.launchpad.entity.account.model.ProjectsAccountType
import model.Permissions

@Keep
@JsonClass(generateAdapter = true)
class UserPermissions(
    val isInOwnerCompany: Boolean,
    val isAdministrator: Boolean,
    val isSiteOwner: Boolean,
    val hasAccessToNewProjects: Boolean,
    val canManagePeople: Boolean,
    val canAddProjects: Boolean,
    val canAccessTemplates: Boolean,
    @ProjectsAccountType
    private val accountType: String?,
    val canAccessCalendar: Boolean?,
    val viewAllTimeLogs: Boolean?
) : Permissions {

    /**
     * Falls back to "account" when no account type was given.
     */
    @ProjectsAccountType
    fun getAccountType(): String = accountType ?: "account"

    val isCollaborator: Boolean
        get() = accountType == "collaborator"

    val isContact: Boolean
        get() = accountType == "contact"
}
