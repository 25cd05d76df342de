/*
 * Builds account keys by joining the installation id and user id with an underscore; generateKey
 * reads both from the account, e.g. installation 12 and user 34 give "12_34".
 */
package app.auth

import com.zalvalin.launchpad.entity.account.TeamworkAccount

/**
 * The account key is "<installation id>_<user id>".
 */
object AuthRepositories : AccountKeyGenerator {
    override fun generateKey(account: TeamworkAccount): String =
        generateKeyForIds(account.config.id, account.id)

    override fun generateKeyForIds(installationId: Long, userId: Long): String =
        "${installationId}_$userId"
}
