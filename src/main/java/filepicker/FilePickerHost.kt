package filepicker

import android.content.Intent
import app.picker.CameraPicker
import app.picker.DocumentPicker
import app.picker.SourcePickerFragment

// PLACEHOLDER (home branch): the picker branch (issue 12) writes the real FilePickerHost; only the
// members HomeActivity overrides are here.
interface FilePickerHost {
    fun createDocumentPicker(): DocumentPicker

    fun createCameraPicker(): CameraPicker

    fun launchFileChooser(intent: Intent)

    fun showFilePickerDialog(tag: String, setupDeskFilePickerDialog: (SourcePickerFragment) -> Unit)
}
