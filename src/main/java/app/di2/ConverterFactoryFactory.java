/*
 * Turns the graph's Moshi instance into a Retrofit Converter.Factory. get() reads Moshi from its
 * provider, and NetworkModule wraps it with MoshiConverterFactory, so request and response bodies
 * are handled by that Moshi's adapters.
 */
package app.di2;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import retrofit2.Converter;

public final class ConverterFactoryFactory implements Factory<Converter.Factory> {
  private final Provider<Moshi> moshiProvider;

  public ConverterFactoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(moshiProvider.get());
  }

  public static ConverterFactoryFactory create(Provider<Moshi> moshiProvider) {
    return new ConverterFactoryFactory(moshiProvider);
  }

  /**
   * A new converter factory is created on every call, because MoshiConverterFactory.create runs
   * each time.
   */
  public static Converter.Factory provideConverterFactory(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConverterFactory(moshi));
  }
}
