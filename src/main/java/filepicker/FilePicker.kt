/*
 * onShowFilePicker makes the page's callback the pending one and asks the view to show the source
 * dialog. A pick in the dialog, the dialog's destruction and handleResult after an activity result
 * all end in deliver. The view and the host are fetched through lambdas at each use, so they
 * resolve to the current objects, not those present at construction.
 */
package filepicker

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.picker.SourcePickerFragment
import back.BackHandler

/**
 * Answers a page's file input: the source picker (camera, document) is shown, and the picked Uri,
 * or null when nothing was picked, goes back to the page's callback.
 */
class FilePicker(
  private val activityView: () -> ActivityView,
  private val backHandler: () -> BackHandler,
  private val host: () -> FilePickerHost
) {
  /**
   * The request awaiting an answer, or null once it has been answered.
   */
  private var filePathCallback: ValueCallback<Array<Uri>>? = null

  fun onShowFilePicker(
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: WebChromeClient.FileChooserParams
  ) {
    this.filePathCallback = filePathCallback
    activityView().showFilePickerDialog(DIALOG_TAG) { dialog -> setUpDialog(dialog, filePathCallback) }
  }

  /** Hands [uri] (null: nothing picked) to the page's pending callback, if any. */
  fun handleResult(uri: Uri?) {
    filePathCallback?.let { deliver(it, uri) }
  }

  private fun setUpDialog(dialog: SourcePickerFragment, callback: ValueCallback<Array<Uri>>) {
    val host = host()
    dialog.addSource(host.createCameraPicker())
    dialog.addSource(host.createDocumentPicker())
    dialog.addListener(object : SourcePickerFragment.ResultListener {
      override fun onResult(uri: Uri?) {
        deliver(callback, uri)
      }
    })
    // The dialog goes away after every result; gone without one (cancelled, denied, dismissed),
    // the page gets null so it may ask again.
    dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) deliver(callback, null)
    })
  }

  /** Only the request still pending is answered, and only once. */
  private fun deliver(callback: ValueCallback<Array<Uri>>, uri: Uri?) {
    // Suppose a pick is delivered and the dialog is then destroyed. The field is already null, so
    // the ON_DESTROY null is dropped, and so is a late result for a callback replaced by a newer
    // request.
    if (filePathCallback !== callback) return
    filePathCallback = null
    // A null Uri becomes a null array, which a WebView file chooser takes as a cancellation.
    callback.onReceiveValue(uri?.let { arrayOf(it) })
  }

  private companion object {
    const val DIALOG_TAG = "file_picker_dialog"
  }
}
