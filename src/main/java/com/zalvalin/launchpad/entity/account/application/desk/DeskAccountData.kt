package com.zalvalin.launchpad.entity.account.application.desk

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import accountdata.AccountModel

import accountdata.AccountData

/**
 * Desk specific Account Data
 */
@Keep
@JsonClass(generateAdapter = true)
data class DeskAccountData(
	val createdAt: String,
	val lastLogin: String?,
	val lastChangedOn: String?,
	val localizationSettings: DeskLocalizationSettings,
	val permissions: DeskUserPermissions,
	val preferences: DeskUserPreferences?,
) : AccountData, AccountModel
