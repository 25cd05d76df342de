package filepicker

import permissions.PermissionFragment

// PLACEHOLDER (home branch): the picker branch (issue 12) writes the real ActivityView; only the
// members HomeActivity overrides are here.
interface ActivityView {
    fun onPermissionResult(permission: String, requestCode: Int)

    fun withCallback(requestCode: Int, request: PermissionFragment.PermissionCallback)

    fun isPermissionGranted(permission: String): Boolean
}
