package com.zalvalin.auth.accountmanager

import androidx.annotation.Keep
import androidx.annotation.StringRes
import auth.LaunchpadErrorCodes

/**
 * Contains useful constants to access the corresponding APIs.
 */
@Keep
object TeamworkAccountConstants {
    /**
     * Corresponds to available access tokens.
     */
    const val AUTH_TOKEN_TYPE_ACCESS_TOKEN: String = "com.zalvalin.access_token"

    /**
     * Human readable label for access tokens.
     */
    @JvmStatic
    @StringRes
    val AUTH_TOKEN_TYPE_ACCESS_TOKEN_LABEL: Int = LaunchpadErrorCodes.ACCESS_TOKEN_LABEL
}
