package permissions;

// getString, shouldShowRequestPermissionRationale and requestPermissions are implemented by the fragment base class
interface PermissionHost {
    /**
     * handlePermission checks this first, so it must reflect the current grant state.
     */
    boolean isGranted(String permission);
    String getString(int resId);
    boolean shouldShowRequestPermissionRationale(String permission);
    void showRationaleDialog(
            int requestCode,
            String message,
            String permission,
            PermissionFragment.PermissionCallback callback);
    void requestPermissions(String[] permissions, int requestCode);
}
