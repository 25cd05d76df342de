package app.di2;

import app.account.DeskAccountConverter;
import app.teamwork.AccountRepository;

/**
 * Each get() asks the provider for a converter and returns that same instance typed as
 * AccountRepository.
 */
public final class ConverterFactory implements J7.c_2<AccountRepository> {
  private final J7.f_2<DeskAccountConverter> converterProvider;

  public ConverterFactory(J7.f_2<DeskAccountConverter> converterProvider) {
    this.converterProvider = converterProvider;
  }

  @Override
  public AccountRepository get() {
    return provideConverter(converterProvider.get());
  }

  public static ConverterFactory create(J7.f_2<DeskAccountConverter> converterProvider) {
    return new ConverterFactory(converterProvider);
  }

  public static AccountRepository provideConverter(DeskAccountConverter converter) {
    return J7.e_2.d(AccountModule.INSTANCE.provideConverter(converter));
  }
}
