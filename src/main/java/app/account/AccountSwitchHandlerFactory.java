package app.account;

import J7.c_2;
import J7.f_2;
import app.api.UserBoundServices;
import app.desk.account.DeskAccountRequests;

/**
 * Each get() returns a fresh handler; this factory caches no instance.
 */
public final class AccountSwitchHandlerFactory implements c_2 {
    private final f_2 apiManagerLoginDelegateProvider;
    private final f_2 updateCurrentUserRepoProvider;

    public AccountSwitchHandlerFactory(f_2 provider, f_2 provider2) {
        this.apiManagerLoginDelegateProvider = provider;
        this.updateCurrentUserRepoProvider = provider2;
    }

    public static AccountSwitchHandlerFactory create(f_2 provider, f_2 provider2) {
        return new AccountSwitchHandlerFactory(provider, provider2);
    }

    public static AccountSwitchHandler newInstance(UserBoundServices userBoundServices, DeskAccountRequests deskAccountRequests) {
        return new AccountSwitchHandler(userBoundServices, deskAccountRequests);
    }

    @Override // J7.f_2
    public AccountSwitchHandler get() {
        // Provider order matters. The first must yield UserBoundServices and the second
        // DeskAccountRequests, or the casts throw.
        return newInstance((UserBoundServices) this.apiManagerLoginDelegateProvider.get(), (DeskAccountRequests) this.updateCurrentUserRepoProvider.get());
    }
}
