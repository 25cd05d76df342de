/*
 * Binds AccountRepository to a DeskAccountConverter. get() takes the converter from its provider,
 * and AccountModule returns that same object typed as the repository interface. No new object is
 * created here.
 */
package app.di2;

import app.account.DeskAccountConverter;
import app.teamwork.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ConverterFactory implements Factory<AccountRepository> {
  private final Provider<DeskAccountConverter> converterProvider;

  public ConverterFactory(Provider<DeskAccountConverter> converterProvider) {
    this.converterProvider = converterProvider;
  }

  @Override
  public AccountRepository get() {
    return provideConverter(converterProvider.get());
  }

  public static ConverterFactory create(Provider<DeskAccountConverter> converterProvider) {
    return new ConverterFactory(converterProvider);
  }

  /**
   * The null check guards the upcast, so a null converter fails here rather than later at an
   * injection site.
   */
  public static AccountRepository provideConverter(DeskAccountConverter converter) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideConverter(converter));
  }
}
