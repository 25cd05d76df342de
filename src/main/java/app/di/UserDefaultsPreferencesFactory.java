/*
 * Dagger factory returning the account's user-defaults SharedPreferences from PreferencesModule,
 * with the file named from the projects:cache_user_defaults prefix and the account key. Each get
 * reads the context and the key afresh from the providers.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserDefaultsPreferencesFactory implements Factory {
    private final Provider contextProvider;
    private final Provider accountKeyProvider;

    public UserDefaultsPreferencesFactory(Provider contextProvider, Provider accountKeyProvider) {
        this.contextProvider = contextProvider;
        this.accountKeyProvider = accountKeyProvider;
    }

    public static SharedPreferences provideUserDefaultsPreferences(Context context, String accountKey) {
        // Any null from the module becomes an exception here, so injection never receives a null
        // preferences object.
        return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.getUserDefaultsPreferences(context, accountKey));
    }

    public static UserDefaultsPreferencesFactory create(Provider contextProvider, Provider accountKeyProvider) {
        return new UserDefaultsPreferencesFactory(contextProvider, accountKeyProvider);
    }

    @Override
    public SharedPreferences get() {
        return provideUserDefaultsPreferences((Context) contextProvider.get(),
          (String) accountKeyProvider.get());
    }
}
