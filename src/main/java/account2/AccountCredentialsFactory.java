package account2;

import dagger.internal.Factory;

import dagger.internal.Provider;

import android.accounts.AccountManager;

import app.teamwork.AccountRepository;

/**
 * Builds a new AccountCredentialsImpl on every get() call. It never caches the instance.
 */
public final class AccountCredentialsFactory implements Factory {
  private final Provider nameProvider;

  private final Provider accountManagerProvider;

  private final Provider configProvider;

  /**
   * The providers are only stored here. They are not asked for values until get() runs.
   */
  public AccountCredentialsFactory(Provider nameProvider,
      Provider accountManagerProvider,
      Provider configProvider) {
    this.nameProvider = nameProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.configProvider = configProvider;
  }

  public static AccountCredentialsFactory create(Provider nameProvider,
      Provider accountManagerProvider,
      Provider configProvider) {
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
