/*
 * Supplies the platform AccountManager to the dependency graph. On each get() the factory asks the
 * Context provider for a Context and hands it to AccountModule. The result is null-checked before
 * it is returned.
 */
package app.di2;

import android.accounts.AccountManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AccountManagerFactory implements Factory<AccountManager> {
  private final Provider<Context> contextProvider;

  public AccountManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(contextProvider.get());
  }

  public static AccountManagerFactory create(Provider<Context> contextProvider) {
    return new AccountManagerFactory(contextProvider);
  }

  public static AccountManager provideAccountManager(Context context) {
    // checkNotNullFromProvides throws rather than passing a null from the module on to injection
    // sites.
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountManager(context));
  }
}
