/*
 * Each get() asks the Context provider and builds a new HealthCheckStore around it, so stores are
 * not shared. create makes a new factory on each call.
 */
package healthdi;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import health.HealthCheckStore;

public final class HealthCheckStoreFactory implements Factory<HealthCheckStore> {
    private final Provider<Context> contextProvider;

    public HealthCheckStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public HealthCheckStore get() {
        return new HealthCheckStore(contextProvider.get());
    }

    public static HealthCheckStoreFactory create(Provider<Context> contextProvider) {
        return new HealthCheckStoreFactory(contextProvider);
    }
}
