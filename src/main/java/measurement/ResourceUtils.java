package measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ResourceUtils {

    /**
     * Returns the value at the index of the first key equal to key, with null matching null. Only
     * the shorter array's length is scanned, and the result is null when nothing matches.
     */
    public static String findMatch(String key, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return values[i];
            }
        }
        return null;
    }


    public static String getGoogleAppId(Context context, String str, String packageName) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        // A null or empty package name falls back to ResourceLookup.packageName(context).
        if (TextUtils.isEmpty(packageName)) {
            packageName = ResourceLookup.packageName(context);
        }
        return ResourceLookup.getString("google_app_id", resources, packageName);
    }
}
