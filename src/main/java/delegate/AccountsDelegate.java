package delegate;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;

import com.zalvalin.auth.accountmanager.AccountType;

import listener.AccountListenerAdapter;

/**
 * The calls on Android's AccountManager for one account type. The account's application data is
 * kept as user data under the type's data name (for example "tw_account_desk_data").
 */
public class AccountsDelegate {
    private final String accountType;
    private final AccountManager accountManager;

    public AccountsDelegate(String accountType, AccountManager accountManager) {
        this.accountType = accountType;
        this.accountManager = accountManager;
    }

    public void addAccountsListener(AccountListenerAdapter listener) {
        accountManager.addOnAccountsUpdatedListener(listener, null, false);
    }

    public void addAccount(Account account) throws AuthenticatorException {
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

    public void notifyAccountAdded(Account account) {
        accountManager.notifyAccountAuthenticated(account);
    }

    public String getUserData(Account account) {
        return accountManager.getUserData(account, dataName());
    }

    public void setUserData(Account account, String data) {
        accountManager.setUserData(account, dataName(), data);
    }

    public void clearUserData(Account account) {
        accountManager.setUserData(account, dataName(), null);
    }

    private String dataName() {
        return AccountType.Companion.toDataName(accountType);
    }
}
