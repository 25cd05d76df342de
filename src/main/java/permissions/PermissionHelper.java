/*
 * Runtime permission helpers for an Activity. checkAndRequest runs block when the permission is
 * already held, and otherwise shows a rationale or asks the caller to request the permission.
 * requestPermission is checkAndRequest with a default block, and a second overload takes a bit
 * mask for arguments left out. registerPermissionLauncher turns the result of the
 * RequestPermission activity contract into a call to onGranted or onDenied.
 */
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;

import defaults.DefaultBlocks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionHelper {
    /**
     * When mask bit 2 (4) is set, the rationale callback counts as omitted and is passed on as
     * null.
     */
    public static void requestPermission(Activity activity, String permission, Function1 onRequestPermission, Function0 onShowRationale, int mask, Object marker) {
        // Only bit 4 is checked. A mask of 6 also drops onShowRationale, while a mask of 2 keeps
        // it.
        if ((mask & 4) != 0) {
            onShowRationale = null;
        }
        requestPermission(activity, permission, onRequestPermission, onShowRationale);
    }

    public static final void checkAndRequest(Activity activity, String permission, Function1 onRequestPermission, Function0 onShowRationale, Function0 block) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(onRequestPermission, "onRequestPermission");
        Intrinsics.checkNotNullParameter(block, "block");
        // block runs only when the permission is already granted. The request paths never run it,
        // so work after a request continues from the launcher's result.
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            block.invoke();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // When a rationale is due but onShowRationale is null, the request is made directly.
            if (onShowRationale != null) {
                onShowRationale.invoke();
            } else {
                onRequestPermission.invoke(permission);
            }
        } else {
            onRequestPermission.invoke(permission);
        }
    }

    public static final ActivityResultLauncher<String> registerPermissionLauncher(LifecycleOwner lifecycleOwner, Function0 onGranted, Function0 onDenied) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        // The cast requires lifecycleOwner to also be an ActivityResultCaller, such as a
        // ComponentActivity or Fragment, or it throws ClassCastException. Under the Activity
        // Result API, registration must happen before the owner reaches the started state.
        ActivityResultLauncher<String> launcher = ((ActivityResultCaller) lifecycleOwner).registerForActivityResult(new ActivityResultContracts.RequestPermission(), (granted) -> invokeCallback(onGranted, onDenied, granted));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        return launcher;
    }

    private static final void invokeCallback(
            Function0 onGranted,
            Function0 onDenied,
            Boolean granted
    ) {
        // The RequestPermission contract yields true only for a grant, so a dismissed request goes
        // to onDenied.
        if (granted.booleanValue()) {
            onGranted.invoke();
        } else {
            onDenied.invoke();
        }
    }

    public static final void requestPermission(Activity activity, String permission, Function1 onRequestPermission, Function0 onShowRationale) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(onRequestPermission, "onRequestPermission");
        // In the granted case this runs whatever DefaultBlocks.block() returns.
        checkAndRequest(activity, permission, onRequestPermission, onShowRationale, DefaultBlocks.block());
    }
}
