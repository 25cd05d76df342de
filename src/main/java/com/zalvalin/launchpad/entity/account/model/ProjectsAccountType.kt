/*
 * Restricts annotated string parameters, properties and functions to these three constants for
 * lint checks. With SOURCE retention the annotation is gone after compilation, so nothing checks
 * the values at runtime.
 */
package com.zalvalin.launchpad.entity.account.model

import androidx.annotation.StringDef

/**
 * The kinds of Projects user: a full account user, a collaborator or a contact.
 */
@StringDef(ProjectsAccountType.ACCOUNT, ProjectsAccountType.COLLABORATOR, ProjectsAccountType.CONTACT)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class ProjectsAccountType {
    companion object {
        const val ACCOUNT = "account"
        const val COLLABORATOR = "collaborator"
        const val CONTACT = "contact"
    }
}
