/*
 * FilePicker calls the two create methods, camera first, each time it fills a source dialog. The
 * permission members are keyed by request code.
 */
package filepicker

import app.picker.CameraPicker
import app.picker.DocumentPicker
import permissions.PermissionFragment

/** Makes the picker sources and holds the screen's permission requests. */
interface FilePickerHost {
  fun createDocumentPicker(): DocumentPicker

  fun createCameraPicker(): CameraPicker

  fun withCallback(requestCode: Int, request: PermissionFragment.PermissionCallback)

  fun isPermissionGranted(permission: String): Boolean

  fun onPermissionResult(permission: String, requestCode: Int)
}
