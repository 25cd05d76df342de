/*
 * A single shared instance with a private constructor answers describe with a string built from
 * the device's SDK level, so callers never create their own.
 */
package app.adservices;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The AdServices extension version of the running device, as SafeInvoker logs it. */
public final class AdServicesVersion {
    public static final AdServicesVersion instance = new AdServicesVersion();

    private AdServicesVersion() {
    }

    /** The S extension version on Android 12 and 12L (API 31, 32), else "0". */
    public final String describe() {
        int sdk = Build.VERSION.SDK_INT;
        return String.valueOf(sdk == Build.VERSION_CODES.S || sdk == Build.VERSION_CODES.S_V2 ? SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) : 0);
    }
}
