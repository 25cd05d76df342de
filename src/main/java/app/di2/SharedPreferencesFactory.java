package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Returns the app's default SharedPreferences for the given context, so every caller reads and
 * writes the same preference file.
 */
public final class SharedPreferencesFactory implements J7.c_2<SharedPreferences> {
  private final J7.f_2<Context> contextProvider;

  public SharedPreferencesFactory(J7.f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesFactory create(J7.f_2<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    return J7.e_2.d(DataRequestModule.INSTANCE.provideSharedPreferences(context));
  }
}
