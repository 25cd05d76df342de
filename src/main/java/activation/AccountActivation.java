/*
 * Activates an account in two steps: the controller takes the key first, then each selection
 * listener is told in the order passed to the constructor. Listeners are fixed at construction,
 * and with none, activation only sets the key.
 */
package activation;

import account.AccountController;
import login.AccountLoginListener;

import java.util.Arrays;
import java.util.List;

/**
 * Makes a stored account the active one, and tells the selection listeners that it was selected,
 * as a switch to it does.
 */
public class AccountActivation {
    private final AccountController accounts;
    private final List<AccountLoginListener> selectionListeners;

    public AccountActivation(AccountController accounts, AccountLoginListener... selectionListeners) {
        this.accounts = accounts;
        this.selectionListeners = Arrays.asList(selectionListeners);
    }

    public void activateAccount(String accountKey) {
        // The key is set before notifying, so listeners that read the active key see the new one.
        accounts.setActiveAccountKey(accountKey);
        for (AccountLoginListener listener : selectionListeners) {
            listener.onAccountSelected(accountKey);
        }
    }
}
