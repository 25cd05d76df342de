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

  private final Provider converterProvider;

  /**
   * The providers are only stored here. They are not asked for values until get() runs.
   */
  public AccountCredentialsFactory(Provider nameProvider,
      Provider accountManagerProvider,
      Provider converterProvider) {
    this.nameProvider = nameProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.converterProvider = converterProvider;
  }

  public static AccountCredentialsFactory create(Provider nameProvider,
      Provider accountManagerProvider,
      Provider converterProvider) {
    return new AccountCredentialsFactory(nameProvider, accountManagerProvider, converterProvider);
  }

  public static AccountCredentialsImpl newCredentials(String name, AccountManager accountManager,
      AccountRepository converter) {
    return new AccountCredentialsImpl(name, accountManager, converter);
  }

  @Override
  public AccountCredentialsImpl get() {
    // Each provider is read again on every call. A provider that yields another type fails at the
    // cast with ClassCastException.
    return newCredentials((String) nameProvider.get(), (AccountManager) accountManagerProvider.get(),
        (AccountRepository) converterProvider.get());
  }
}
