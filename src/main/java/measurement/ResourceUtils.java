package measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ResourceUtils {

    /**
     * Returns the value at the index of the first key equal to str, with null matching null. Only
     * the shorter array's length is scanned, and the result is null when nothing matches.
     */
    public static String findMatch(String str, String[] strArr, String[] strArr2) {
        Preconditions.checkNotNull(strArr);
        Preconditions.checkNotNull(strArr2);
        int min = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < min; i++) {
            String str2 = strArr[i];
            if ((str == null && str2 == null) || (str != null && str.equals(str2))) {
                return strArr2[i];
            }
        }
        return null;
    }


    public static String getGoogleAppId(Context context, String str, String str2) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        // A null or empty package name falls back to ResourceLookup.packageName(context).
        if (TextUtils.isEmpty(str2)) {
            str2 = ResourceLookup.packageName(context);
        }
        return ResourceLookup.getString("google_app_id", resources, str2);
    }
}
