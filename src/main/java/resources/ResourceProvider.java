/*
 * Stores the Context it is given in a final field; construction does nothing else.
 */
package resources;

import android.content.Context;

/**
 * The app's documents and resources, read through the application context.
 */
public final class ResourceProvider {
    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }
}
