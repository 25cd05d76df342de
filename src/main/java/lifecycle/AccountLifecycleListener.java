/*
 * Callbacks for one account, named by its key, that the deactivation and logout phases and the
 * account events call. Every member has a body, so an implementer overrides only what it needs.
 * The phase callbacks and account events do nothing by default, and the list getters return empty
 * immutable lists. Two defaults link members. onLogoutFinished forwards to onAccountLogout, which
 * is how SessionLogoutInteractor runs at the end of a logout while overriding only
 * onAccountLogout. The single default logout action calls onAccountDeleted, so overriding
 * getLogoutActions without keeping that action means onAccountDeleted is no longer called through
 * it.
 */
package lifecycle;

import java.util.Collections;
import java.util.List;

import asyncaction.AsyncActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told of an account's lifecycle: the deactivation and logout phases the logout interactor runs,
 * and the account events. Every member has a default, so a listener overrides only what it needs.
 * By default the end of a logout is reported as onAccountLogout, and the logout actions report
 * the account's deletion off the main thread.
 */
public interface AccountLifecycleListener {
    default void onDeactivationStarted(String accountKey) {
    }

    default void onDeactivationActionsDone(String accountKey) {
    }

    default void onDeactivationCompleting(String accountKey) {
    }

    default void onDeactivationFinished(String accountKey) {
    }

    /**
     * Each action takes a callback on which it reports that it has finished; the empty default
     * adds no deactivation work.
     */
    default List<Function1<AsyncActionCallback, Unit>> getDeactivationActions(String accountKey) {
        return Collections.emptyList();
    }

    default void onLogoutStarted(String accountKey) {
    }

    default void onLogoutActionsDone(String accountKey) {
    }

    default void onLogoutCompleting(String accountKey) {
    }

    default void onLogoutFinished(String accountKey) {
        onAccountLogout(accountKey);
    }

    default List<Function1<AsyncActionCallback, Unit>> getLogoutActions(String accountKey) {
        return Collections.singletonList(callback -> {
            try {
                onAccountDeleted(accountKey);
            } finally {
                // In finally, so the callback is told the action is done even when
                // onAccountDeleted throws; the exception still leaves the action afterwards.
                callback.onActionDone();
            }
            return Unit.INSTANCE;
        });
    }

    default void onAccountAdded(String accountKey) {
    }

    default void onAccountLogout(String accountKey) {
    }

    default void onAccountRenamed(String accountKey) {
    }

    default void onAccountPaused(String accountKey) {
    }

    default void onAccountRestored(String accountKey) {
    }

    default void onAccountDeleted(String accountKey) {
    }

    default void onAccountUpdated(String accountKey) {
    }

    /**
     * Raw lists, so the element type is not fixed here; the defaults return the shared empty list,
     * which cannot be added to.
     */
    default List getAccountKeys(String accountKey) {
        return Collections.emptyList();
    }

    default List getPendingAccounts(String accountKey) {
        return Collections.emptyList();
    }

    default void onAccountRemoved(String accountKey) {
    }

    default void onAccountReset(String accountKey) {
    }

    default void onAccountTokenChanged(String accountKey) {
    }

    default void onAccountSynced(String accountKey) {
    }

    default void onAccountLoggedIn(String accountKey) {
    }

    default void onAccountLoggedOut(String accountKey) {
    }

    default void onAccountSelected(String accountKey) {
    }

    default void onAccountExpired(String accountKey) {
    }

    default void onAccountCleared(String accountKey) {
    }

    /**
     * What the listener keeps of the account's sessions and token changes.
     */
    default List getAccountSessions(String accountKey) {
        return Collections.emptyList();
    }

    default List getAccountTokens(String accountKey) {
        return Collections.emptyList();
    }

    /**
     * The callbacks to run for the account (for example when it logs out).
     */
    default List getAccountCallbacks(String accountKey) {
        return Collections.emptyList();
    }

    /**
     * Clears what is cached for the account; called off the main thread.
     */
    default void clearAccountCaches(String accountKey) {
    }
}
