/*
 * Provides SharedPreferences. get() takes a Context from its provider, and DataRequestModule
 * returns the platform's default preferences for that context.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  /**
   * Static form for callers that already hold a Context; the preferences are null-checked before
   * they are returned.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(DataRequestModule.INSTANCE.provideSharedPreferences(context));
  }
}
