/*
 * Callback that receives the app's current Android accounts after they change.
 */
package accountupdates;

import android.accounts.Account;

/**
 * Told of the app's Android accounts after a change.
 */
public interface AccountsUpdatedListener {
    void onAccountsUpdated(Account[] accounts);
}
