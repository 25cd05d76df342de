/*
 * Holds chat account data that Moshi parses, and turns the nullable role and flag fields into
 * non-null checks callers can use directly. The role predicates all derive from userRole, so the
 * same fallback applies to each of them.
 */
package com.zalvalin.launchpad.entity.account.application.chat

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

import com.zalvalin.launchpad.entity.account.model.ProjectsAccountType

import accountdata.AccountModel

import accountdata.AccountData

@Keep
@JsonClass(generateAdapter = true)
data class ChatAccountData(
	@ProjectsAccountType val accountType: String?,
	private val hasActiveProjectsAccount: Boolean?,
	private val role: String?,
	val apiEndpoints: ApiEndpoints?,
) : AccountData, AccountModel {

	/**
	 * Compares the raw accountType, so a null accountType yields false.
	 */
	val isCollaborator: Boolean
		get() = accountType == "collaborator"

	/**
	 * A missing role falls back to "guest", so isGuestUser is true and isAdmin and isUser are
	 * false when role is null.
	 */
	val userRole: String
		get() = role ?: DEFAULT_ROLE

	val isAdmin: Boolean
		get() = userRole == "admin"

	val isUser: Boolean
		get() = userRole == "user"

	val isGuestUser: Boolean
		get() = userRole == "guest"

	/**
	 * Treats a null flag as having no active projects account.
	 */
	fun hasActiveProjectsAccount() = hasActiveProjectsAccount ?: false

	/**
	 * Contains the API endpoints related to the chat account/application.
	 *
	 * @property webSocketUrl The URL for the WebSocket connection.
	 */
	@Keep
	@JsonClass(generateAdapter = true)
	data class ApiEndpoints(
		val attachmentUploadUrl: String,
		val avatarUploadsUrl: String,
		val webSocketUrl: String,
	)

	private companion object {
		const val DEFAULT_ROLE = "guest"
	}
}
