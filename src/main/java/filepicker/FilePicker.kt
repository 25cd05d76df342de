package filepicker

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import back.BackHandler

// PLACEHOLDER (home branch): the picker branch (issue 12) writes the real FilePicker; only the
// members HomeActivity uses are here.
class FilePicker(
    private val activityView: () -> ActivityView,
    private val backHandler: () -> BackHandler,
    private val host: () -> FilePickerHost
) {
    fun handleResult(uri: Uri?) {}

    fun onShowFilePicker(callback: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams) {
        callback.onReceiveValue(null)
    }
}
