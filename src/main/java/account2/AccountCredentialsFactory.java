package account2;

import J7.c_2;

import J7.f_2;

import android.accounts.AccountManager;

import app.teamwork.AccountRepository;

/**
 * Builds a new AccountCredentialsImpl on every get() call. It never caches the instance.
 */
public final class AccountCredentialsFactory implements c_2 {
  private final f_2 nameProvider;

  private final f_2 accountManagerProvider;

  private final f_2 configProvider;

  /**
   * The providers are only stored here. They are not asked for values until get() runs.
   */
  public AccountCredentialsFactory(f_2 nameProvider,
      f_2 accountManagerProvider,
      f_2 configProvider) {
    this.nameProvider = nameProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.configProvider = configProvider;
  }

  public static AccountCredentialsFactory create(f_2 nameProvider,
      f_2 accountManagerProvider,
      f_2 configProvider) {
    return new AccountCredentialsFactory(nameProvider, accountManagerProvider, configProvider);
  }

  public static AccountCredentialsImpl newCredentials(String name, AccountManager accountManager,
      AccountRepository config) {
    return new AccountCredentialsImpl(name, accountManager, config);
  }

  @Override
  public AccountCredentialsImpl get() {
    // Each provider is read again on every call. A provider that yields another type fails at the
    // cast with ClassCastException.
    return newCredentials((String) nameProvider.get(), (AccountManager) accountManagerProvider.get(),
        (AccountRepository) configProvider.get());
  }
}
