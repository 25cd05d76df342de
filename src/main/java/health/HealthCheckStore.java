/*
 * The constructor keeps the given Context in the class's only field.
 */
package health;

import android.content.Context;

/**
 * The store of the app's health checks, on the application context.
 */
public final class HealthCheckStore {
    private final Context context;

    public HealthCheckStore(Context context) {
        this.context = context;
    }
}
