package com.zalvalin.launchpad.entity.account.login.appflow

/**
 * The help-desk installation a login opened. (Minimal: the members the HTTP clients and the
 * account converter read.)
 */
data class Installation(
    val id: Long,
    val name: String,
    val baseEndpointUrl: String,
    val region: String,
    val isChatEnabled: Boolean
)
