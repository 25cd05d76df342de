/*
 * Turns an account, or an installation id and a user id, into the string key under which the app's
 * stores file that user.
 */
package app.auth;

import com.zalvalin.launchpad.entity.account.TeamworkAccount;

/**
 * Makes the account key that the app's stores use for one user of one installation.
 */
public interface AccountKeyGenerator {
    String generateKey(TeamworkAccount account);

    String generateKeyForIds(long installationId, long userId);
}
