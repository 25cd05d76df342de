package permissions;

// b, c and p are implemented by the fragment base class
interface PermissionHost {
    /**
     * handlePermission checks this first, so it must reflect the current grant state.
     */
    boolean isGranted(String permission);
    String b(int resId);
    boolean c(String permission);
    void showRationaleDialog(
            int requestCode,
            String text,
            String permission,
            PermissionFragment.PermissionCallback callback);
    void p(String[] permissions, int requestCode);
}
