/*
 * Holds the desk user's editMethod setting as a single required string read from JSON.
 */
package com.zalvalin.launchpad.entity.account.application.desk

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import accountdata.AccountData

@Keep
@JsonClass(generateAdapter = true)
data class DeskUserPreferences(
	val editMethod: String
) : AccountData
