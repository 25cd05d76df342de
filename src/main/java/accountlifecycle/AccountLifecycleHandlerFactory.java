package accountlifecycle;

import J7.c_2;
import J7.f_2;

import account.AccountController;

import logoutdata.LogoutRepository;

import accountsdata.RepoBinding;

import credentials.CredentialsRepository2;

import components.ComponentsLifecycleManager;

import java.util.concurrent.Executor;

public final class AccountLifecycleHandlerFactory implements c_2 {

    private final f_2 accountActivationInteractor;

    private final f_2 accountsRepo;
    private final f_2 componentsLifecycleManager;

    private final f_2 credentialsRepo;

    private final f_2 ioExecutor;

    private final f_2 logoutRepo;

    private final f_2 manageAccountsRepo;

    /**
     * Keep this order in step with create and newInstance. All seven parameters share one type, so
     * a swapped argument still compiles and only fails when get casts it.
     */
    public AccountLifecycleHandlerFactory(f_2 logoutRepo, f_2 accountsRepo, f_2 manageAccountsRepo, f_2 credentialsRepo, f_2 accountActivationInteractor, f_2 ioExecutor, f_2 componentsLifecycleManager) {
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
        // accountActivationInteractor is obtained through J7.b_2.b instead of get(), unlike the
        // other six providers.
        return newInstance((LogoutRepository)logoutRepo.get(), (RepoBinding)accountsRepo.get(), (AccountController)manageAccountsRepo.get(), (CredentialsRepository2)credentialsRepo.get(), J7.b_2.b(accountActivationInteractor), (Executor)ioExecutor.get(), (ComponentsLifecycleManager)componentsLifecycleManager.get());
    }

    public static AccountLifecycleHandlerFactory create(f_2 logoutRepo, f_2 accountsRepo, f_2 manageAccountsRepo, f_2 credentialsRepo, f_2 accountActivationInteractor, f_2 ioExecutor, f_2 componentsLifecycleManager) {
        return new AccountLifecycleHandlerFactory(logoutRepo, accountsRepo, manageAccountsRepo, credentialsRepo, accountActivationInteractor, ioExecutor, componentsLifecycleManager);
    }

    public static AccountLifecycleHandler newInstance(LogoutRepository logoutRepo, RepoBinding accountsRepo, AccountController manageAccountsRepo, CredentialsRepository2 credentialsRepo, I7.a_2 accountActivationInteractor, Executor ioExecutor, ComponentsLifecycleManager componentsLifecycleManager) {
        return new AccountLifecycleHandler(logoutRepo, accountsRepo, manageAccountsRepo, credentialsRepo, accountActivationInteractor, ioExecutor, componentsLifecycleManager);
    }
}
