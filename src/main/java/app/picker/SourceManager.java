/*
 * Coordinates a picker dialog and its sources. Sources are added, with permission callbacks
 * registered for those that need a permission, and shown in an attached SourcePickerFragment. They
 * are launched by position after any permission check. Activity results are matched back by
 * request code and delivered as a Uri to the result listener. The fragment is held only between
 * attach and detach. A permission manager must be set before adding or launching a source that
 * needs a permission, or IllegalArgumentException is thrown.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Intrinsics;

public class SourceManager {
    private final List<PickerItem> sources = new ArrayList<>();

    /**
     * Null while detached. Every use checks for null, so calls after detach do nothing to the UI.
     */
    private SourcePickerFragment view;
    private PermissionFragment permissionManager;
    private SourcePickerFragment.ResultListener resultListener;

    public SourceManager() {
    }

    public final void setPermissionManager(PermissionFragment permissionManager) {
        this.permissionManager = permissionManager;
    }

    private final PermissionFragment requirePermissionManager(String errorMessage) {
        PermissionFragment manager = permissionManager;
        if (manager != null) {
            return manager;
        }
        throw new IllegalArgumentException(errorMessage);
    }

    /**
     * Only valid for sources with a non-null permission; a null permission throws
     * IllegalStateException. Granting presents the source if a view is attached, and denying
     * dismisses the dialog.
     */
    private final PermissionFragment.PermissionCallback createCallback(final PickerItem source) {
        final String permission = source.getPermission();
        if (permission != null) {
            return new PermissionFragment.PermissionCallback() {
                @Override
                public Integer getRationaleResId() {
                    return source.getRationaleResId();
                }

                @Override
                public String getPermission() {
                    return permission;
                }

                @Override
                public void onGranted() {
                    if (view != null) {
                        presentSource(source);
                    }
                }

                @Override
                public void onDenied() {
                    androidx.fragment.app.DialogFragment fragment = view;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                }

                @Override
                public void onPermissionSettled() {
                }
            };
        }
        throw new IllegalStateException("Permission should not be null");
    }

    protected void presentSource(PickerItem source) {
        Intrinsics.checkNotNullParameter(source, "source");
        SourcePickerFragment fragment = view;
        if (fragment != null) {
            fragment.launchSource(source);
        }
    }

    /**
     * Sources accumulate in insertion order, and positions index this list. A source added twice
     * takes two positions and is matched twice in resolveResult. Its permission callback is
     * registered under its request code.
     */
    public final void addSource(PickerItem source) {
        Intrinsics.checkNotNullParameter(source, "source");
        sources.add(source);
        if (source.getPermission() != null) {
            PermissionFragment manager = requirePermissionManager("FragmentManager should not be null");
            manager.withCallback(source.getRequestCode(), createCallback(source));
        }
        SourcePickerFragment fragment = view;
        if (fragment != null) {
            fragment.setSources(sources);
        }
    }

    /**
     * The current list is pushed to the view at once, so sources added before attach still appear.
     */
    public final void attach(SourcePickerFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        view.setSources(sources);
    }

    public final void detach() {
        this.view = null;
    }

    /**
     * The view's dismiss is called after every result, whether or not a URI was resolved.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = resolveResult(requestCode, resultCode, data);
        if (uri != null) {
            SourcePickerFragment.ResultListener listener = resultListener;
            if (listener != null) {
                listener.onResult(uri);
            }
        }
        androidx.fragment.app.DialogFragment fragment = view;
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Walks the sources with a matching request code in insertion order. On RESULT_OK the first
     * non-null parse wins. On RESULT_CANCELED each matching source's onCancelled runs and null is
     * returned. Any other result code is skipped. Example: two sources with code 5 and RESULT_OK,
     * where the first parses to null, return the second one's Uri.
     */
    public final Uri resolveResult(int requestCode, int resultCode, Intent data) {
        for (PickerItem source : sources
                .stream()
                .filter(candidate -> candidate.getRequestCode() == requestCode)
                .collect(Collectors.toList())
        ) {
            if (resultCode == Activity.RESULT_OK) {
                Uri result = source.parseResult(data);
                if (result != null) {
                    return result;
                }
            } else {
                if (resultCode != Activity.RESULT_CANCELED) {
                    continue;
                }
                source.onCancelled();
            }
        }
        return null;
    }


    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    public final PickerItem sourceAt(int position) {
        return sources.get(position);
    }

    /**
     * A source that needs a permission is handed, with its request code, to the permission manager
     * rather than presented here; the callback registered for it in addSource presents it in
     * onGranted.
     */
    public final void launchSource(int position) {
        PickerItem sourceItem = sourceAt(position);
        String permission = sourceItem.getPermission();
        if (permission != null) {
            PermissionFragment manager = requirePermissionManager("PermissionManager should not be null");
            manager.onPermissionResult(permission, sourceItem.getRequestCode());
        } else {
            presentSource(sourceItem);
        }
    }

    /**
     * Every source writes into the same Bundle, so their keys must not collide.
     */
    public final void saveSources(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        for (PickerItem source : sources) {
            source.saveState(outState);
        }
    }

    /**
     * A null bundle is passed on to each source unchanged.
     */
    public final void restoreSources(Bundle savedInstanceState) {
        for (PickerItem source : sources) {
            source.restoreState(savedInstanceState);
        }
    }

    public final void setResultListener(SourcePickerFragment.ResultListener resultListener) {
        this.resultListener = resultListener;
    }


    public void showSources(SourcePickerFragment dialog, FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // With no sources nothing happens, and a single source is launched at once: the fragment is
        // added first, so it is attached here and can start the source and receive its result.
        switch (sources.size()) {
            case 0:
                break;
            case 1:
                dialog.show(fragmentManager, tag);
                fragmentManager.executePendingTransactions();
                launchSource(0);
                break;
            default:
                // With two or more sources only the dialog is shown, and a source is launched
                // later by position.
                dialog.show(fragmentManager, tag);
        }
    }
}
