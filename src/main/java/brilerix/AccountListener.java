/*
 * Reacts to Android account changes. Removal of the active account triggers logout through the
 * LogoutHandler, while a general accounts update is only logged at debug level. stopListening
 * detaches this object from the AccountController it was built with.
 */
package brilerix;

import android.accounts.Account;

import account.AccountController;
import account.logout.LogoutHandler;

import accountupdates.AccountsUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public class AccountListener implements ActiveAccountCallback, AccountsUpdatedListener {
    private final LogoutHandler logoutInteractor;
    private final AccountController accountsRepo;

    public AccountListener(LogoutHandler logoutInteractor, AccountController accountsRepo) {
        Intrinsics.checkNotNullParameter(logoutInteractor, "logoutInteractor");
        Intrinsics.checkNotNullParameter(accountsRepo, "accountsRepo");
        this.logoutInteractor = logoutInteractor;
        this.accountsRepo = accountsRepo;
    }

    /**
     * The info line is written before logout is called, so it appears even if logout throws. The
     * account itself is not passed to logout.
     */
    @Override
    public void onActiveAccountRemoved(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        Logger.instance.info("Active account '" + account + "' removed by the user, logging out...");
        this.logoutInteractor.logout();
    }

    /**
     * Removal is by this instance, so it only has an effect if this same object was the one added
     * as a listener.
     */
    @Override
    public void stopListening() {
        this.accountsRepo.removeListener(this);
    }

    /**
     * Only the count is logged; the array's contents are not read, and an empty array logs 0.
     */
    @Override
    public void onAccountsUpdated(Account[] accounts) {
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        Logger.instance.debug("Android accounts updated: new count is " + accounts.length);
    }
}
