/*
 * Describes a camera source for the picker: when its intent is built, a temporary .jpg file URI is
 * created, remembered in captureUri, and handed to the camera intent. The result is that
 * remembered URI, and cancelling deletes the file. The URI is kept across recreation through
 * saveState and restoreState.
 */
package app.picker

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import files.createTempFileUri
import functional.Provider
import java.util.concurrent.atomic.AtomicReference
import resources.R
import timber.log.Timber

class CameraPicker private constructor(
  private val contentResolver: ContentResolver,
  intent: Provider<Intent>, title: String, requestCode: Int
) : PickerItem(R.drawable.ic_camera, title, intent, requestCode) {
  /**
   * Set by buildIntent each time the intent is built and null until then, so parseResult returns
   * null and deleteCaptureFile does nothing before that.
   */
  private var captureUri: Uri? = null

  private fun deleteCaptureFile() {
    captureUri?.let { uri ->
      if (contentResolver.delete(uri, null, null) == 0) {
        // A delete count of zero means nothing was removed; the failure is only logged and never
        // thrown.
        Timber.w(
            IllegalStateException(), "Error occurred while deleting the temporary camera picker file"
        )
      }
    }
  }

  /**
   * The camera writes to the URI handed over in the intent, so the returned data intent is
   * ignored.
   */
  override fun parseResult(intent: Intent?): Uri? {
    return captureUri
  }

  override fun onCancelled() {
    deleteCaptureFile()
  }

  /**
   * A null bundle, as on first creation, leaves captureUri unchanged.
   */
  override fun restoreState(bundle: Bundle?) {
    bundle?.let {
      captureUri = bundle.getParcelable("state_capture_uri")
    }
  }

  override fun saveState(outBundle: Bundle) {
    outBundle.putParcelable("state_capture_uri", captureUri)
  }

  override fun getPermission(): String? {
    // VERSION_CODES.P is API 28, so write access to external storage is requested on 28 and lower,
    // and no permission from 29 on.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      return Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
    return null
  }

  override fun getRationaleResId(): Int? {
    return R.string.storage_permission_message
  }

  companion object {
    fun create(
      context: Context, titleRes: Int = R.string.camera_picker_title,
      requestCode: Int = 500
    ): CameraPicker {
      // The intent is built lazily and needs the picker it belongs to, which is created afterwards
      val pickerRef: AtomicReference<CameraPicker?> = AtomicReference<CameraPicker?>()
      val intent = Provider.of {
        buildIntent(
            context, pickerRef.get()!!
        )
      }
      val contentResolver = context.getContentResolver()
      val title = context.getString(titleRes)
      val picker = CameraPicker(contentResolver, intent, title, requestCode)
      // This must be set before the provider first builds the intent, otherwise pickerRef.get()!!
      // throws.
      pickerRef.set(picker)
      return picker
    }

    private fun buildIntent(context: Context, picker: CameraPicker): Intent {
      val fileName = context.getString(R.string.camera_file_name)
      val uri = createTempFileUri(context, ".jpg", fileName)
      picker.captureUri = uri
      return IntentFactory.instance.createCameraIntent(uri)
    }
  }
}
