package com.zalvalin.launchpad.entity.account

/**
 * A stored user account. (Minimal: only the type, which account.AccountDetails names; the account
 * store gives its members.)
 */
open class TeamworkAccount
