package filepicker

import android.content.Intent
import app.picker.SourcePickerFragment

/** What the file picker asks of the screen that shows it. */
interface ActivityView {
  /** Starts [intent] for a result, which the screen hands to [FilePicker.handleResult]. */
  fun launchFileChooser(intent: Intent)

  /** Shows the source picker dialog under [tag], after [setupDeskFilePickerDialog] has filled it. */
  fun showFilePickerDialog(tag: String, setupDeskFilePickerDialog: (SourcePickerFragment) -> Unit)
}
