/*
 * Builds a new AccountListener on each get() from a logout-handler provider and an
 * account-controller provider. newInstance calls the listener's constructor directly.
 */
package brilerix;

import dagger.internal.Factory;
import dagger.internal.Provider;

import account.AccountController;
import account.logout.LogoutHandler;

public final class AccountListenerFactory implements Factory {

    private final Provider accountsRepoProvider;
    private final Provider logoutInteractorProvider;

    /**
     * Parameter order is logout handler first, then accounts. This matches newInstance and the
     * listener's constructor, even though the fields are declared the other way round.
     */
    public AccountListenerFactory(Provider logoutInteractorProvider, Provider accountsRepoProvider) {
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.accountsRepoProvider = accountsRepoProvider;
    }

    @Override
    public AccountListener get() {
        return newInstance((LogoutHandler)logoutInteractorProvider.get(), (AccountController)accountsRepoProvider.get());
    }

    public static AccountListenerFactory create(Provider logoutInteractorProvider, Provider accountsRepoProvider) {
        return new AccountListenerFactory(logoutInteractorProvider, accountsRepoProvider);
    }

    public static AccountListener newInstance(LogoutHandler handler, AccountController accountController) {
        return new AccountListener(handler, accountController);
    }
}
