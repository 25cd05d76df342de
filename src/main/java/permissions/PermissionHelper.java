package permissions;

import android.app.Activity;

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
     * When bit 4 of the mask is set, the rationale callback counts as omitted and is passed on as
     * null.
     */
    public static void requestPermission(Activity activity, String str, Function1 oneArgFunction, Function0 zeroArgFunction, int i, Object obj) {
        if ((i & 4) != 0) {
            zeroArgFunction = null;
        }
        requestPermission(activity, str, oneArgFunction, zeroArgFunction);
    }

    /**
     * Runs block at once if the permission is already granted. If a rationale should be shown,
     * calls the optional rationale callback, or onRequestPermission when that is null. In every
     * other case onRequestPermission receives the permission name.
     */
    public static final void checkAndRequest(Activity activity, String str, Function1 oneArgFunction, Function0 zeroArgFunction, Function0 zeroArgFunction2) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(str, "permission");
        Intrinsics.checkNotNullParameter(oneArgFunction, "onRequestPermission");
        Intrinsics.checkNotNullParameter(zeroArgFunction2, "block");
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (activity.checkSelfPermission(str) == 0) {
            zeroArgFunction2.invoke();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, str)) {
            if (zeroArgFunction != null) {
                zeroArgFunction.invoke();
            } else {
                oneArgFunction.invoke(str);
            }
        } else {
            oneArgFunction.invoke(str);
        }
    }

    /**
     * The owner must also be an ActivityResultCaller or the cast fails. The boolean result picks
     * onGranted or onDenied. Register it before the owner is started, as androidx requires.
     */
    public static final ActivityResultLauncher<String> registerPermissionLauncher(LifecycleOwner lifecycleOwner, Function0 zeroArgFunction, Function0 zeroArgFunction2) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(zeroArgFunction, "onGranted");
        Intrinsics.checkNotNullParameter(zeroArgFunction2, "onDenied");
        ActivityResultLauncher<String> launcher = ((ActivityResultCaller) lifecycleOwner).registerForActivityResult(new ActivityResultContracts.RequestPermission(), (booleanValue) -> invokeCallback(zeroArgFunction, zeroArgFunction2, booleanValue));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        return launcher;
    }

    private static final void invokeCallback(
            Function0 zeroArgFunction,
            Function0 zeroArgFunction2,
            Boolean bool
    ) {
        if (bool.booleanValue()) {
            zeroArgFunction.invoke();
        } else {
            zeroArgFunction2.invoke();
        }
    }

    /**
     * Same as checkAndRequest, with DefaultBlocks.block() as the action run when the permission is
     * already granted.
     */
    public static final void requestPermission(Activity activity, String str, Function1 oneArgFunction, Function0 zeroArgFunction) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(str, "permission");
        Intrinsics.checkNotNullParameter(oneArgFunction, "onRequestPermission");
        checkAndRequest(activity, str, oneArgFunction, zeroArgFunction, DefaultBlocks.block());
    }
}
