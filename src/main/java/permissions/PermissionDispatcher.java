/*
 * Holds permission callbacks keyed by request code and drives a single-permission request through
 * its host. handlePermission chooses between an immediate grant, a rationale dialog or a system
 * request, and onResult routes the system's answer. requestAfterRationale and onPermissionDenied
 * serve the rationale dialog's buttons. A callback must be registered before any of these run.
 * Only a granted system result removes it, so after a denial the callback stays in place for
 * another attempt.
 */
package permissions;

import android.content.pm.PackageManager;
import android.util.SparseArray;

class PermissionDispatcher {
    private final PermissionHost host;
    /**
     * Registering a code that is already present replaces the earlier callback.
     */
    private SparseArray callbacks;

    PermissionDispatcher(PermissionHost permissionHost) {
        callbacks = new SparseArray();
        host = permissionHost;
    }

    private void requestPermissions(String permission, int requestCode) {
        host.requestPermissions(
                new String[]{permission},
                requestCode);
    }

    void register(int requestCode, PermissionFragment.PermissionCallback callback) {
        callbacks.put(requestCode, callback);
    }

    /**
     * Every entry of grantResults is handled against the same requestCode, and grantResults must
     * be at least as long as permissions. With two permissions where the first is granted, the
     * first entry calls the callback and removes it, so a denial in the second entry finds no
     * callback. An empty permissions array calls nothing and leaves the callback registered.
     */
    void onResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            switch (grantResults[i]) {
                case PackageManager.PERMISSION_DENIED:
                    onPermissionDenied(requestCode);
                    break;
                case PackageManager.PERMISSION_GRANTED:
                    // On a grant, onPermissionSettled runs before onGranted, and the entry is
                    // removed even when no callback was found.
                    PermissionFragment.PermissionCallback callback =
                            (PermissionFragment.PermissionCallback) callbacks.get(requestCode);
                    if (callback != null) {
                        callback.onPermissionSettled();
                        callback.onGranted();
                    }
                    callbacks.remove(requestCode);
            }
        }
    }

    /**
     * Takes the permission from the callback itself, so the dialog only needs to remember the
     * request code.
     */
    void requestAfterRationale(int requestCode) {
        PermissionFragment.PermissionCallback callback =
                (PermissionFragment.PermissionCallback) callbacks.get(requestCode);
        if (callback != null) {
            requestPermissions(callback.getPermission(), requestCode);
        }
    }

    /**
     * Leaves the callback registered, so the same code can be handled again.
     */
    void onPermissionDenied(int requestCode) {
        PermissionFragment.PermissionCallback callback =
                (PermissionFragment.PermissionCallback) callbacks.get(requestCode);
        if (callback != null) {
            callback.onDenied();
        }
    }

    /**
     * Checks in this order: already granted, then host.shouldShowRequestPermissionRationale(permission), then a plain request. A code
     * with no registered callback is ignored.
     */
    void handlePermission(String permission, int requestCode) {
        PermissionFragment.PermissionCallback callback =
                (PermissionFragment.PermissionCallback) callbacks.get(requestCode);
        if (callback != null) {
            // An already granted permission calls onGranted directly. Unlike the grant path in
            // onResult, this skips onPermissionSettled and keeps the callback registered.
            if (host.isGranted(permission)) {
                callback.onGranted();
            } else if (host.shouldShowRequestPermissionRationale(permission)) {
                Integer rationaleResId = callback.getRationaleResId();
                if (rationaleResId == null) {
                    requestPermissions(permission, requestCode);
                } else {
                    host.showRationaleDialog(
                            requestCode,
                            host.getString(rationaleResId),
                            permission,
                            callback);
                }
            } else {
                requestPermissions(permission, requestCode);
            }
        }
    }
}
