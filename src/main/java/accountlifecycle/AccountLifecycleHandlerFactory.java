/*
 * Dagger-style factory that builds AccountLifecycleHandler objects from seven providers. get()
 * asks each provider for a value and passes them, in constructor order, to newInstance, which just
 * calls the constructor. create is a static shorthand for the constructor. Nothing is cached here,
 * so each get() yields a new handler.
 */
package accountlifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import account.AccountController;

import logoutdata.LogoutRepository;

import store.RepoBinding;

import credentials.CredentialsRepositoryImpl;

import components.ComponentsLifecycleManager;

import java.util.concurrent.Executor;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class AccountLifecycleHandlerFactory implements Factory {

    /**
     * Providers are raw-typed and get() casts their results, so a provider of the wrong type fails
     * at get() with ClassCastException rather than when the factory is built.
     */
    private final Provider accountActivationInteractorProvider;

    private final Provider accountsRepoProvider;
    private final Provider componentsLifecycleManagerProvider;

    private final Provider credentialsRepoProvider;

    private final Provider ioExecutorProvider;

    private final Provider logoutRepoProvider;

    private final Provider manageAccountsRepoProvider;

    public AccountLifecycleHandlerFactory(Provider logoutRepoProvider, Provider accountsRepoProvider, Provider manageAccountsRepoProvider, Provider credentialsRepoProvider, Provider accountActivationInteractorProvider, Provider ioExecutorProvider, Provider componentsLifecycleManagerProvider) {
        this.logoutRepoProvider = logoutRepoProvider;
        this.accountsRepoProvider = accountsRepoProvider;
        this.manageAccountsRepoProvider = manageAccountsRepoProvider;
        this.credentialsRepoProvider = credentialsRepoProvider;
        this.accountActivationInteractorProvider = accountActivationInteractorProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.componentsLifecycleManagerProvider = componentsLifecycleManagerProvider;
    }

    /**
     * DoubleCheck.lazy wraps the provider, so the activation interactor is fetched on the
     * handler's first Lazy.get call and the same value is returned after that. Until then, that
     * provider is not asked at all.
     */
    @Override
    public AccountLifecycleHandler get() {
        // accountActivationInteractor is obtained through DoubleCheck.lazy instead of get(), unlike the
        // other six providers.
        return newInstance((LogoutRepository)logoutRepoProvider.get(), (RepoBinding)accountsRepoProvider.get(), (AccountController)manageAccountsRepoProvider.get(), (CredentialsRepositoryImpl)credentialsRepoProvider.get(), DoubleCheck.lazy(accountActivationInteractorProvider), (Executor)ioExecutorProvider.get(), (ComponentsLifecycleManager)componentsLifecycleManagerProvider.get());
    }

    public static AccountLifecycleHandlerFactory create(Provider logoutRepoProvider, Provider accountsRepoProvider, Provider manageAccountsRepoProvider, Provider credentialsRepoProvider, Provider accountActivationInteractorProvider, Provider ioExecutorProvider, Provider componentsLifecycleManagerProvider) {
        return new AccountLifecycleHandlerFactory(logoutRepoProvider, accountsRepoProvider, manageAccountsRepoProvider, credentialsRepoProvider, accountActivationInteractorProvider, ioExecutorProvider, componentsLifecycleManagerProvider);
    }

    /**
     * Takes an already wrapped Lazy, so a caller that skips get() decides itself how the
     * activation interactor is resolved.
     */
    public static AccountLifecycleHandler newInstance(LogoutRepository logoutRepo, RepoBinding accountsRepo, AccountController manageAccountsRepo, CredentialsRepositoryImpl credentialsRepo, Lazy accountActivationInteractor, Executor ioExecutor, ComponentsLifecycleManager componentsLifecycleManager) {
        return new AccountLifecycleHandler(logoutRepo, accountsRepo, manageAccountsRepo, credentialsRepo, accountActivationInteractor, ioExecutor, componentsLifecycleManager);
    }
}
