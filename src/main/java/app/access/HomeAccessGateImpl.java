/*
 * Adapts any HomeAccess, such as AccountAccessGate, into a HomeAccessGate by forwarding hasAccess
 * on every call. Both constructor arguments are null-checked and throw with the parameter name,
 * and the event manager goes only to SyncTaskBase.
 */
package app.access;

import events.EventManager;
import kotlin.jvm.internal.Intrinsics;
import sync.SyncTaskBase;

public final class HomeAccessGateImpl extends SyncTaskBase implements HomeAccessGate, AccessGate {
    private final HomeAccess homeAccess;

    public HomeAccessGateImpl(HomeAccess homeAccessInteractor, EventManager eventManager) {
        super(eventManager);
        Intrinsics.checkNotNullParameter(homeAccessInteractor, "homeAccessInteractor");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        homeAccess = homeAccessInteractor;
    }

    @Override
    public boolean hasAccess() {
        return homeAccess.hasAccess();
    }
}
