/*
 * Dagger factory returning the account-scoped data SharedPreferences, named by
 * PreferencesModule.getDataPreferences from the projects:cache_data prefix and the account key.
 * Each get reads the context and the key from the providers again.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataPreferencesFactory implements Factory {
    private final Provider contextProvider;
    private final Provider accountKeyProvider;

    public DataPreferencesFactory(Provider contextProvider, Provider accountKeyProvider) {
        this.contextProvider = contextProvider;
        this.accountKeyProvider = accountKeyProvider;
    }

    public static DataPreferencesFactory create(Provider contextProvider, Provider accountKeyProvider) {
        return new DataPreferencesFactory(contextProvider, accountKeyProvider);
    }

    public static SharedPreferences provideDataPreferences(Context context, String accountKey) {
        // A null result from the module is rejected here instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.getDataPreferences(context, accountKey));
    }

    @Override
    public SharedPreferences get() {
        return provideDataPreferences((Context) contextProvider.get(), (String) accountKeyProvider.get());
    }
}
