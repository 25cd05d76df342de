package app.session;

import account.AccountController;

import com.zalvalin.launchpad.entity.account.TeamworkAccount;

/**
 * The account store as seen by the parts that follow the active account and its data.
 */
public interface ActiveAccountRepository extends AccountController {
    TeamworkAccount activeAccount();

    /**
     * The active account's application data (for the desk app a DeskAccountData), or null.
     */
    Object activeAccountData();
}
