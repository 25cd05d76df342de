/*
 * Dagger factory for AccountSwitchHandler. get() reads the two providers, casts their values and
 * passes them to newInstance, which calls the constructor.
 */
package app.account;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.api.UserBoundServices;
import app.desk.account.DeskAccountRequests;

public final class AccountSwitchHandlerFactory implements Factory {
    /**
     * These are raw providers, so a value of the wrong type fails with ClassCastException in
     * get().
     */
    private final Provider apiManagerLoginDelegateProvider;
    private final Provider updateCurrentUserRepoProvider;

    public AccountSwitchHandlerFactory(Provider apiManagerLoginDelegateProvider, Provider updateCurrentUserRepoProvider) {
        this.apiManagerLoginDelegateProvider = apiManagerLoginDelegateProvider;
        this.updateCurrentUserRepoProvider = updateCurrentUserRepoProvider;
    }

    /**
     * Only wraps the providers; nothing is read from them until get() is called.
     */
    public static AccountSwitchHandlerFactory create(Provider apiManagerLoginDelegateProvider, Provider updateCurrentUserRepoProvider) {
        return new AccountSwitchHandlerFactory(apiManagerLoginDelegateProvider, updateCurrentUserRepoProvider);
    }

    public static AccountSwitchHandler newInstance(UserBoundServices userBoundServices, DeskAccountRequests deskAccountRequests) {
        return new AccountSwitchHandler(userBoundServices, deskAccountRequests);
    }

    @Override // Provider
    public AccountSwitchHandler get() {
        // A new handler is built on every call. The first provider supplies the services object
        // and the second supplies the request object.
        return newInstance((UserBoundServices) this.apiManagerLoginDelegateProvider.get(), (DeskAccountRequests) this.updateCurrentUserRepoProvider.get());
    }
}
