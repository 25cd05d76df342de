package app.di2;

import android.accounts.AccountManager;
import android.content.Context;

/**
 * The Context provider is read on every get(), and AccountManager.get(context) looks up the
 * manager for that context.
 */
public final class AccountManagerFactory implements J7.c_2<AccountManager> {
  private final J7.f_2<Context> contextProvider;

  public AccountManagerFactory(J7.f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(contextProvider.get());
  }

  public static AccountManagerFactory create(J7.f_2<Context> contextProvider) {
    return new AccountManagerFactory(contextProvider);
  }

  public static AccountManager provideAccountManager(Context context) {
    return J7.e_2.d(AccountModule.INSTANCE.provideAccountManager(context));
  }
}
