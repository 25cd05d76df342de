/*
 * Access gate that answers hasAccess by asking the account info interactor on every call, with no
 * caching, while the event manager goes only to SyncTaskBase. It is a HomeAccess, so
 * HomeAccessGateImpl can wrap it.
 */
package app.access;

import account.info.AccountInfoInteractor;
import events.EventManager;
import kotlin.jvm.internal.Intrinsics;
import sync.SyncTaskBase;

public final class AccountAccessGate extends SyncTaskBase implements HomeAccess {
    private final AccountInfoInteractor accountInfo;

    public AccountAccessGate(AccountInfoInteractor accountInfoInteractor, EventManager eventManager) {
        super(eventManager);
        Intrinsics.checkNotNullParameter(accountInfoInteractor, "accountInfoInteractor");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        accountInfo = accountInfoInteractor;
    }

    @Override
    public boolean hasAccess() {
        return accountInfo.hasAccess();
    }
}
