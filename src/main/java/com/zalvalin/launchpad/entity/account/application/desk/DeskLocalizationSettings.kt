/*
 * Holds a Desk user's localization: numeric date and time format ids, a time zone reference and a
 * language.
 */
package com.zalvalin.launchpad.entity.account.application.desk

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import accountdata.AccountData

@Keep
@JsonClass(generateAdapter = true)
data class DeskLocalizationSettings(
	val dateFormatId: Int,
	val timeFormatId: Int,
	val timeZoneReference: String,
	val language: String
) : AccountData
