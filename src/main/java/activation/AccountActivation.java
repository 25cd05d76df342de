package activation;

import account.AccountController;

/**
 * Makes a stored account the active one.
 */
public class AccountActivation {
    private final AccountController accounts;

    public AccountActivation(AccountController accounts) {
        this.accounts = accounts;
    }

    public void activateAccount(String accountKey) {
        accounts.setActiveAccountKey(accountKey);
    }
}
