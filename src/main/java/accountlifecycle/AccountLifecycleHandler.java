/*
 * A logout interactor that also releases per-account components: when the base class calls
 * onAccountCleared with an account key, that key is passed to the ComponentsLifecycleManager. The
 * first six constructor arguments go straight to the base class, and the manager is the only state
 * kept here.
 */
package accountlifecycle;

import account.AccountController;
import account.logout.LogoutInteractor;

import logoutdata.LogoutRepository;

import store.RepoBinding;

import credentials.CredentialsRepositoryImpl;

import components.ComponentsLifecycleManager;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;

public final class AccountLifecycleHandler extends LogoutInteractor {
   private final ComponentsLifecycleManager componentsLifecycleManager;

   public AccountLifecycleHandler(LogoutRepository logoutRepo, RepoBinding accountsRepo, AccountController manageAccountsRepo, CredentialsRepositoryImpl credentialsRepo, Lazy accountActivationInteractor, Executor ioExecutor, ComponentsLifecycleManager componentsLifecycleManager) {
      // Java requires the super call first, so the null checks below run only after the base class
      // has already received the six arguments.
      super(logoutRepo, accountsRepo, manageAccountsRepo, credentialsRepo, accountActivationInteractor, ioExecutor);
      Intrinsics.checkNotNullParameter(logoutRepo, "logoutRepo");
      Intrinsics.checkNotNullParameter(accountsRepo, "accountsRepo");
      Intrinsics.checkNotNullParameter(manageAccountsRepo, "manageAccountsRepo");
      Intrinsics.checkNotNullParameter(credentialsRepo, "credentialsRepo");
      Intrinsics.checkNotNullParameter(accountActivationInteractor, "accountActivationInteractor");
      Intrinsics.checkNotNullParameter(ioExecutor, "ioExecutor");
      Intrinsics.checkNotNullParameter(componentsLifecycleManager, "componentsLifecycleManager");
      this.componentsLifecycleManager = componentsLifecycleManager;
   }

   /**
    * The only step this subclass adds is clearing the account's components, keyed by the same
    * string the base class passes in.
    */
   @Override
   public void onAccountCleared(String accountKey) {
      Intrinsics.checkNotNullParameter(accountKey, "accountKey");
      this.componentsLifecycleManager.clearAccount(accountKey);
   }
}
