/*
 * Describes a document source whose intent comes from a factory applied to the context, by default
 * one accepting any MIME type. The picked URI is read from the result's data. When persistable is
 * set and the intent's action is ACTION_OPEN_DOCUMENT, a persistable read grant is also taken on
 * that URI.
 */
package app.picker

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import functional.Provider
import resources.R

class DocumentPicker(
  context: Context, title: String, requestCode: Int, private val persistable: Boolean,
  intentFactory: (Context) -> Intent
) : PickerItem(R.drawable.ic_document, title, Provider.of { intentFactory(context) }, requestCode) {
  private val contentResolver: ContentResolver

  init {
    contentResolver = context.getContentResolver()
  }

  private fun takePermission(uri: Uri) {
    if (isOpenDocument) {
      contentResolver.takePersistableUriPermission(
          uri,
          Intent.FLAG_GRANT_READ_URI_PERMISSION
      )
    }
  }

  // Each read asks the provider for the intent again, only to inspect its action.
  private val isOpenDocument: Boolean
    get() {
      val action = intent.get().getAction()
      return persistable && Intent.ACTION_OPEN_DOCUMENT == action
    }

  override fun parseResult(intent: Intent?): Uri? {
    // A missing result intent or data URI yields null and no grant is taken.
    intent?.data?.let { uri ->
      takePermission(uri)
      return uri
    }
    return null
  }

  override fun getPermission(): String? {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      return Manifest.permission.READ_EXTERNAL_STORAGE
    }
    return null
  }

  override fun getRationaleResId(): Int? {
    return R.string.storage_permission_message
  }

  companion object {
    fun create(
      context: Context, titleRes: Int = R.string.document_picker_title,
      requestCode: Int = 501, persistable: Boolean = true
    ): DocumentPicker {
      return DocumentPicker(
          context,
          context.getString(titleRes),
          requestCode,
          persistable,
          { context -> buildDefaultIntent(context) })
    }

    private fun buildDefaultIntent(context: Context): Intent {
      // The application context is passed to the factory rather than the caller's context.
      return IntentFactory.instance.createDocumentIntent(context.getApplicationContext(), "*/*")
    }
  }
}
