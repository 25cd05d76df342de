/*
 * Wraps AccountManager for a single account type: adding and removing accounts, reading tokens,
 * and reading or writing one user-data entry. It keeps its own list of listener adapters beside
 * AccountManager's registrations, so they can be found again by the listener they wrap and
 * notified directly.
 */
package delegate;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;

import com.zalvalin.auth.accountmanager.AccountType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.AccountListenerAdapter;

/**
 * The calls on Android's AccountManager for one account type. The account's application data is
 * kept as user data under the type's data name (for example "tw_account_desk_data").
 */
public class AccountsDelegate {
    private final String accountType;
    private final AccountManager accountManager;
    private final List<AccountListenerAdapter> listeners = new CopyOnWriteArrayList<>();

    public AccountsDelegate(String accountType, AccountManager accountManager) {
        this.accountType = accountType;
        this.accountManager = accountManager;
    }

    public void addAccountsListener(AccountListenerAdapter listener) {
        listeners.add(listener);
        // A null handler delivers callbacks on the main thread, and false means no call at
        // registration; only later changes are reported.
        accountManager.addOnAccountsUpdatedListener(listener, null, false);
    }

    public void removeAccountsListener(events.AccountListener accountListener) {
        // The copy-on-write list iterates over a snapshot, so removing inside the loop is allowed.
        // Every adapter wrapping the listener is removed, duplicates included.
        for (AccountListenerAdapter listener : listeners) {
            if (listener.wraps(accountListener)) {
                listeners.remove(listener);
                accountManager.removeOnAccountsUpdatedListener(listener);
            }
        }
    }

    public void addAccount(Account account) throws AuthenticatorException {
        // Password and user data start empty. A false result, for example for an account that
        // already exists, becomes an AuthenticatorException.
        if (!accountManager.addAccountExplicitly(account, null, null)) {
            throw new AuthenticatorException("Can't add Android account " + account);
        }
    }

    public void removeAndroidAccount(Account account) {
        accountManager.removeAccountExplicitly(account);
    }

    public String peekAuthToken(Account account, String authTokenType) {
        return accountManager.peekAuthToken(account, authTokenType);
    }

    /**
     * Tells the listeners added here about the accounts, the new one included.
     */
    public void notifyAccountAdded(Account account) {
        // Goes straight to the listeners held here with every account of this type, not through
        // AccountManager's own notification.
        Account[] accounts = accountManager.getAccountsByType(accountType);
        for (AccountListenerAdapter listener : listeners) {
            listener.onAccountsUpdated(accounts);
        }
    }

    public String getUserData(Account account) {
        return accountManager.getUserData(account, dataName());
    }

    public void setUserData(Account account, String data) {
        accountManager.setUserData(account, dataName(), data);
    }

    public void clearUserData(Account account) {
        // Writing null removes the value, so getUserData returns null afterwards.
        accountManager.setUserData(account, dataName(), null);
    }

    private String dataName() {
        return AccountType.Companion.toDataName(accountType);
    }
}
