/*
 * Defines the account type strings, one release and one debug value per product, and maps any of
 * them to a product data name. CHAT is the bare prefix of the others, but the when matches whole
 * strings only.
 */
package com.zalvalin.auth.accountmanager

import androidx.annotation.Keep

/**
 * Contains types of accounts that are supported by the authentication mechanism.
 */
@Keep
interface AccountType {
    companion object {
        const val DESK: String = "com.zalvalin.account.desk"
        const val DESK_DEBUG: String = "com.zalvalin.account.desk.debug"
        const val CRM: String = "com.zalvalin.account.crm"
        const val CRM_DEBUG: String = "com.zalvalin.account.crm.debug"
        const val SPACES: String = "com.zalvalin.account.spaces"
        const val SPACES_DEBUG: String = "com.zalvalin.account.spaces.debug"
        const val TEMPUS: String = "com.zalvalin.account.tempus"
        const val TEMPUS_DEBUG: String = "com.zalvalin.account.tempus.debug"
        const val CHAT: String = "com.zalvalin.account"
        const val CHAT_DEBUG: String = "com.zalvalin.account.debug"
        const val PROJECTS: String = "com.zalvalin.account.projects"
        const val PROJECTS_DEBUG: String = "com.zalvalin.account.projects.debug"

        /**
         * Release and debug types share one data name: CRM_DEBUG gives "tw_account_crm_data". Any
         * other string throws IllegalArgumentException, so callers must pass one of these
         * constants.
         */
        fun toDataName(accountType: String): String = when (accountType) {
            DESK, DESK_DEBUG -> "tw_account_desk_data"
            CRM, CRM_DEBUG -> "tw_account_crm_data"
            SPACES, SPACES_DEBUG -> "tw_account_spaces_data"
            TEMPUS, TEMPUS_DEBUG -> "tw_account_tempus_data"
            CHAT, CHAT_DEBUG -> "tw_account_chat_data"
            PROJECTS, PROJECTS_DEBUG -> "tw_account_projects_data"
            else -> throw IllegalArgumentException("Invalid account type $accountType")
        }
    }
}
