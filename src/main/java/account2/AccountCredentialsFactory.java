/*
 * Builds an AccountCredentialsImpl from three injected providers: get() reads the account type,
 * the AccountManager and the AccountRepository, then passes them to the static newCredentials,
 * which callers can also use directly with their own values.
 */
package account2;

import dagger.internal.Factory;

import dagger.internal.Provider;

import android.accounts.AccountManager;

import app.teamwork.AccountRepository;

public final class AccountCredentialsFactory implements Factory {
  private final Provider accountTypeProvider;

  private final Provider accountManagerProvider;

  private final Provider converterProvider;

  public AccountCredentialsFactory(Provider accountTypeProvider,
      Provider accountManagerProvider,
      Provider converterProvider) {
    this.accountTypeProvider = accountTypeProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.converterProvider = converterProvider;
  }

  public static AccountCredentialsFactory create(Provider accountTypeProvider,
      Provider accountManagerProvider,
      Provider converterProvider) {
    return new AccountCredentialsFactory(accountTypeProvider, accountManagerProvider, converterProvider);
  }

  public static AccountCredentialsImpl newCredentials(String accountType, AccountManager accountManager,
      AccountRepository converter) {
    return new AccountCredentialsImpl(accountType, accountManager, converter);
  }

  @Override
  public AccountCredentialsImpl get() {
    // Each call reads all three providers again and constructs a new instance; nothing is cached
    // here, and a provider returning another type fails at the cast.
    return newCredentials((String) accountTypeProvider.get(), (AccountManager) accountManagerProvider.get(),
        (AccountRepository) converterProvider.get());
  }
}
