/*
 * Finds a string resource by its name at run time, returning null when none exists.
 */
package measurement;

import android.content.Context;
import android.content.res.Resources;

/**
 * Looks up string resources by name in a given package.
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    public static String packageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Returns the string resource named name in packageName, or null when there is none.
     */
    public static String getString(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 for a name that has no resource.
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
