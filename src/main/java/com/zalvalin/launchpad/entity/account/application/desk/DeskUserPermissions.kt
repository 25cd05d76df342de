package com.zalvalin.launchpad.entity.account.application.desk

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import accountdata.AccountData

/**
 * The desk user's permissions, from the desk account response.
 */
@Keep
@JsonClass(generateAdapter = true)
data class DeskUserPermissions(
	val isAdmin: Boolean,
	val isAppOwner: Boolean,
	val isMemberOfOwnerCompany: Boolean,
	val isPartTime: Boolean,
	val isDeskAdmin: Boolean,
	val canAddProjects: Boolean,
	val canManagePeople: Boolean
) : AccountData
