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

    private final Provider accountActivationInteractor;

    private final Provider accountsRepo;
    private final Provider componentsLifecycleManager;

    private final Provider credentialsRepo;

    private final Provider ioExecutor;

    private final Provider logoutRepo;

    private final Provider manageAccountsRepo;

    /**
     * Keep this order in step with create and newInstance. All seven parameters share one type, so
     * a swapped argument still compiles and only fails when get casts it.
     */
    public AccountLifecycleHandlerFactory(Provider logoutRepo, Provider accountsRepo, Provider manageAccountsRepo, Provider credentialsRepo, Provider accountActivationInteractor, Provider ioExecutor, Provider componentsLifecycleManager) {
        this.logoutRepo = logoutRepo;
        this.accountsRepo = accountsRepo;
        this.manageAccountsRepo = manageAccountsRepo;
        this.credentialsRepo = credentialsRepo;
        this.accountActivationInteractor = accountActivationInteractor;
        this.ioExecutor = ioExecutor;
        this.componentsLifecycleManager = componentsLifecycleManager;
    }

    @Override
    public AccountLifecycleHandler get() {
        // accountActivationInteractor is obtained through DoubleCheck.lazy instead of get(), unlike the
        // other six providers.
        return newInstance((LogoutRepository)logoutRepo.get(), (RepoBinding)accountsRepo.get(), (AccountController)manageAccountsRepo.get(), (CredentialsRepositoryImpl)credentialsRepo.get(), DoubleCheck.lazy(accountActivationInteractor), (Executor)ioExecutor.get(), (ComponentsLifecycleManager)componentsLifecycleManager.get());
    }

    public static AccountLifecycleHandlerFactory create(Provider logoutRepo, Provider accountsRepo, Provider manageAccountsRepo, Provider credentialsRepo, Provider accountActivationInteractor, Provider ioExecutor, Provider componentsLifecycleManager) {
        return new AccountLifecycleHandlerFactory(logoutRepo, accountsRepo, manageAccountsRepo, credentialsRepo, accountActivationInteractor, ioExecutor, componentsLifecycleManager);
    }

    public static AccountLifecycleHandler newInstance(LogoutRepository logoutRepo, RepoBinding accountsRepo, AccountController manageAccountsRepo, CredentialsRepositoryImpl credentialsRepo, Lazy accountActivationInteractor, Executor ioExecutor, ComponentsLifecycleManager componentsLifecycleManager) {
        return new AccountLifecycleHandler(logoutRepo, accountsRepo, manageAccountsRepo, credentialsRepo, accountActivationInteractor, ioExecutor, componentsLifecycleManager);
    }
}
