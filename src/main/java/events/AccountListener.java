package events;

import android.accounts.Account;

/**
 * Told about changes to the app's Android accounts, for example from the system's settings.
 */
public interface AccountListener {
    /**
     * The accounts of the app's type after a change.
     */
    void onAccountsUpdated(Account[] accounts);

    /**
     * The active account is no longer among the Android accounts.
     */
    void onActiveAccountRemoved(Account account);
}
