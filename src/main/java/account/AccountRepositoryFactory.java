/*
 * Dagger factory that builds AccountRepository instances from a request-processor provider and a
 * credentials provider. get() resolves both providers on every call and constructs a new
 * repository each time. create only wraps the providers, while newInstance builds directly from
 * already-resolved values.
 */
package account;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.zalvalin.data.repository.request.DataRequestProcessor;

import account2.AccountCredentials;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<DataRequestProcessor> requestProcessorProvider;

  private final Provider<AccountCredentials> secondaryCacheProvider;

  public AccountRepositoryFactory(Provider<DataRequestProcessor> requestProcessorProvider,
      Provider<AccountCredentials> secondaryCacheProvider) {
    this.requestProcessorProvider = requestProcessorProvider;
    this.secondaryCacheProvider = secondaryCacheProvider;
  }

  @Override
  public AccountRepository get() {
    // Values are resolved at call time, not when the factory is created.
    return newInstance(requestProcessorProvider.get(), secondaryCacheProvider.get());
  }

  public static AccountRepositoryFactory create(
      Provider<DataRequestProcessor> requestProcessorProvider,
      Provider<AccountCredentials> secondaryCacheProvider) {
    return new AccountRepositoryFactory(requestProcessorProvider, secondaryCacheProvider);
  }

  public static AccountRepository newInstance(DataRequestProcessor requestProcessor,
      AccountCredentials accountsSecondaryCache) {
    return new AccountRepository(requestProcessor, accountsSecondaryCache);
  }
}
