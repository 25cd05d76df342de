package app.di2;

import com.squareup.moshi.Moshi;

/**
 * Reads the Moshi provider on each get(), so the converter factory uses whatever Moshi the graph
 * supplies at that time.
 */
public final class ConverterFactoryFactory implements J7.c_2<ua.k_2.a_2> {
  private final J7.f_2<Moshi> moshiProvider;

  public ConverterFactoryFactory(J7.f_2<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ua.k_2.a_2 get() {
    return provideConverterFactory(moshiProvider.get());
  }

  public static ConverterFactoryFactory create(J7.f_2<Moshi> moshiProvider) {
    return new ConverterFactoryFactory(moshiProvider);
  }

  public static ua.k_2.a_2 provideConverterFactory(Moshi moshi) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideConverterFactory(moshi));
  }
}
