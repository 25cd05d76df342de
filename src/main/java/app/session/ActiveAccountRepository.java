/*
 * Adds to AccountController a read of the active account, a read of its application data, and a
 * way to save that data.
 */
package app.session;

import account.AccountController;

import com.zalvalin.launchpad.entity.account.TeamworkAccount;

/**
 * The account store as seen by the parts that follow the active account and its data.
 */
public interface ActiveAccountRepository extends AccountController {
    /**
     * The account that the data read and written by the two methods below belongs to.
     */
    TeamworkAccount activeAccount();

    /**
     * The active account's application data (for the desk app a DeskAccountData), or null.
     */
    Object activeAccountData();

    /**
     * Keeps the given application data as the active account's, where activeAccountData() reads
     * it: a server response (the form createAccount takes) or data already converted.
     */
    void saveActiveAccountData(Object accountData);
}
