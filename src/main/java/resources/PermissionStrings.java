/*
 * The fields are int string-resource ids rather than the texts, so reading a text needs Resources;
 * the private constructor blocks instances.
 */
package resources;

/**
 * The texts of the permission rationale dialog.
 */
public final class PermissionStrings {
    public static final int rationaleTitle = R.string.permission_rationale_title;
    public static final int rationaleConfirm = R.string.permission_rationale_confirm;
    public static final int rationaleCancel = R.string.permission_rationale_cancel;

    private PermissionStrings() {
    }
}
