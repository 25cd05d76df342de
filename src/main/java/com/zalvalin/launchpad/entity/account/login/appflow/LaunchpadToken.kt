package com.zalvalin.launchpad.entity.account.login.appflow

import app.entity.Entity

/**
 * The outcome of the app login flow token exchange. (Minimal: the members the HTTP clients use.)
 */
data class LaunchpadToken(
    val accessToken: String,
    val installation: Installation
) : Entity
