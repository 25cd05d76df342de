package app.accountinfo;

import account.AccountDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the startup listeners ask of the active account.
 */
public class AccountInfoInteractor {
    private final AccountDetails activeAccount;

    public AccountInfoInteractor(AccountDetails activeAccount) {
        Intrinsics.checkNotNullParameter(activeAccount, "activeAccount");
        this.activeAccount = activeAccount;
    }

    /**
     * True when an account is active and holds its auth token.
     */
    public boolean isLoggedIn() {
        return activeAccount.getAndroidAccount() != null && activeAccount.hasAuthToken();
    }
}
