/*
 * Filters Android account updates down to the app's account type for an AccountListener, then
 * checks whether the app's active account is still among them.
 */
package listener;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.AccountDetails;
import events.AccountListener;

/**
 * Passes Android's account updates of the app's account type to an AccountListener, and tells it
 * when the active account is gone.
 */
public final class AccountListenerAdapter implements OnAccountsUpdateListener {
    private final AccountDetails accounts;
    private final AccountListener listener;

    public AccountListenerAdapter(AccountDetails accounts, AccountListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    /**
     * Compares by reference, so only the exact listener instance given to the constructor matches.
     */
    public boolean wraps(AccountListener accountListener) {
        return listener == accountListener;
    }

    @Override
    public void onAccountsUpdated(Account[] updated) {
        List<Account> ofType = new ArrayList<>();
        for (Account account : updated) {
            if (account.type.equals(accounts.getAccountType())) {
                ofType.add(account);
            }
        }
        // The listener is called on every update, with an empty array when no account of the type
        // is present.
        listener.onAccountsUpdated(ofType.toArray(new Account[0]));
        Account active = accounts.getAndroidAccount();
        // Checked against the full update rather than the filtered list, and reported only after
        // onAccountsUpdated has run.
        if (active != null && !Arrays.asList(updated).contains(active)) {
            listener.onActiveAccountRemoved(active);
        }
    }
}
