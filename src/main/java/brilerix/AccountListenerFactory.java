package brilerix;

import J7.c_2;
import J7.f_2;

import account.AccountController;
import account.logout.LogoutHandler;

public final class AccountListenerFactory implements c_2 {

    private final f_2 accountsRepoProvider;
    private final f_2 logoutInteractorProvider;

    /**
     * The logout provider comes first, then the accounts repository. create keeps the same order.
     */
    public AccountListenerFactory(f_2 logoutInteractorProvider, f_2 accountsRepoProvider) {
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.accountsRepoProvider = accountsRepoProvider;
    }

    @Override
    public AccountListener get() {
        // Each get builds a new listener from the current values of both providers.
        return newInstance((LogoutHandler)logoutInteractorProvider.get(), (AccountController)accountsRepoProvider.get());
    }

    public static AccountListenerFactory create(f_2 provider1, f_2 provider2) {
     return  new AccountListenerFactory(provider1, provider2);
    }

    public static AccountListener newInstance(LogoutHandler handler, AccountController accountController) {
        return new AccountListener(handler, accountController);
    }
}
