/*
 * When an account is selected at login, passes its key first to the user-bound services and then
 * to the account request object.
 */
package app.account;

import login.AccountLoginListener;
import app.api.UserBoundServices;
import app.desk.account.DeskAccountRequests;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSwitchHandler extends AccountLoginListener {
    private final UserBoundServices apiManagerLoginDelegate;
    private final DeskAccountRequests updateCurrentUserRepo;

    public AccountSwitchHandler(UserBoundServices apiManagerLoginDelegate, DeskAccountRequests updateCurrentUserRepo) {
        Intrinsics.checkNotNullParameter(apiManagerLoginDelegate, "apiManagerLoginDelegate");
        Intrinsics.checkNotNullParameter(updateCurrentUserRepo, "updateCurrentUserRepo");
        this.apiManagerLoginDelegate = apiManagerLoginDelegate;
        this.updateCurrentUserRepo = updateCurrentUserRepo;
    }

    /**
     * Both calls get the same key. If the first call throws, the second is never reached.
     */
    @Override // login.AccountLoginListener
    public void onAccountSelected(String accountKey) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        this.apiManagerLoginDelegate.onAccountSelected(accountKey);
        this.updateCurrentUserRepo.onAccountSelected(accountKey);
    }
}
