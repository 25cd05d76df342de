package filepicker

import androidx.fragment.app.FragmentManager
import app.picker.SourcePickerFragment

// PLACEHOLDER (home branch): the picker branch (issue 12) writes the real SourcePickerDialog.
object SourcePickerDialog {
    fun create(fragmentManager: FragmentManager, tag: String): SourcePickerFragment = SourcePickerFragment()
}
