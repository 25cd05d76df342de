/*
 * Headless fragment that hosts permission requests for an activity. getOrCreate finds or adds a
 * single instance under a fixed tag, and callers register callbacks with withCallback and start a
 * request with onPermissionResult. The dispatcher then calls back into this fragment for
 * permission checks, rationale dialogs and system requests. The system's answer arrives in
 * onRequestPermissionsResult and is passed back to the dispatcher. A rationale dialog is a child
 * fragment, and onCreate attaches a click listener again to a dialog that the child fragment
 * manager restored.
 */
package permissions;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dialog.ConfirmDialogFragment;

import resources.PermissionStrings;

public class PermissionFragment extends Fragment implements PermissionHost {
    /**
     * Each instance creates its own dispatcher, so callbacks live only as long as this fragment.
     * After recreation the dispatcher is empty until withCallback runs again.
     */
    private final PermissionDispatcher dispatcher = new PermissionDispatcher(this);

    private ConfirmDialogFragment rationaleFragment;

    public static PermissionFragment getOrCreate(FragmentManager fragmentManager) {
        PermissionFragment permissionFragment =
                (PermissionFragment) fragmentManager.findFragmentByTag("com.zalvalin.chat.permissions::PermFragment");
        if (permissionFragment == null) {
            permissionFragment = new PermissionFragment();
            // Adds the fragment synchronously, so a later lookup by the same tag finds it instead
            // of adding a second one. The commit is allowed even after the activity's state has
            // been saved.
            fragmentManager.beginTransaction()
                    .add(permissionFragment, "com.zalvalin.chat.permissions::PermFragment")
                    .commitNowAllowingStateLoss();
        }
        return permissionFragment;
    }

    public static PermissionFragment attach(AppCompatActivity activity) {
        return getOrCreate(activity.getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog has no listener, so one is rebuilt from the request code that the
        // dialog kept.
        ConfirmDialogFragment confirmDialogFragment =
                (ConfirmDialogFragment) getChildFragmentManager().findFragmentByTag("permission_rationale");
        this.rationaleFragment = confirmDialogFragment;
        if (confirmDialogFragment != null) {
            confirmDialogFragment.setClickListener(
                    rationaleListener(confirmDialogFragment.getRequestCode()));
        }
    }

    @Override
    public boolean isGranted(String permission) {
        // Needs the fragment to be attached, because getContext supplies the context for the
        // check.
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void showRationaleDialog(
            int requestCode,
            String message,
            String permission,
            PermissionCallback callback) {
        // The dialog stores requestCode so that a listener attached later in onCreate can route the
        // click to the same dispatcher entry.
        rationaleFragment = ConfirmDialogFragment.newInstance(
                getString(PermissionStrings.rationaleTitle),
                message,
                getString(PermissionStrings.rationaleConfirm),
                getString(PermissionStrings.rationaleCancel),
                null,
                requestCode);
        rationaleFragment.setClickListener(rationaleListener(requestCode));
        // Shown under the same tag that onCreate looks up, which lets a recreated fragment find
        // it.
        rationaleFragment.show(getChildFragmentManager(), "permission_rationale");
    }

    /**
     * Returns this for chaining. Register before onPermissionResult, because the dispatcher
     * ignores codes that have no callback.
     */
    public PermissionFragment withCallback(int requestCode, PermissionCallback callback) {
        dispatcher.register(requestCode, callback);
        return this;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed to the dispatcher after the base call, one permission entry at a time.
        dispatcher.onResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts the flow for one permission under a code registered earlier with withCallback.
     */
    public void onPermissionResult(String permission, int requestCode) {
        dispatcher.handlePermission(permission, requestCode);
    }

    private void onRationaleResult(
            int requestCode,
            String tag,
            int dialogResult,
            Bundle extras) {
        handleResult(requestCode, dialogResult);
    }

    // -1 and -2 are the dialog's button results; anything else is ignored
    private void handleResult(int requestCode, int dialogResult) {
        switch (dialogResult) {
            // The positive button goes to requestAfterRationale. The negative button reports the
            // request as denied.
            case DialogInterface.BUTTON_POSITIVE:
                dispatcher.requestAfterRationale(requestCode);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dispatcher.onPermissionDenied(requestCode);
        }
    }

    /**
     * The listener captures requestCode, so each dialog sends its click to the entry it was shown
     * for.
     */
    private ConfirmDialogFragment.ButtonClickListener rationaleListener(int requestCode) {
        return (tag, dialogResult, extras) ->
                onRationaleResult(requestCode, tag, dialogResult, extras);
    }

    /**
     * The value of getRationaleResId is passed to host.getString for the dialog message. Null skips the
     * dialog and requests directly.
     */
    public interface PermissionCallback {
        Integer getRationaleResId();

        String getPermission();

        void onGranted();

        /**
         * Called for each denied system result entry and for the dialog's negative button. The
         * callback stays registered after it.
         */
        void onDenied();

        /**
         * Called only when the system result reports a grant, and always just before onGranted. It
         * is not called on the already-granted path or on a denial.
         */
        void onPermissionSettled();
    }
}
