package app.picker

import android.content.Context
import androidx.fragment.app.DialogFragment

// PLACEHOLDER for the home branch only: CameraPicker.kt, DocumentPicker.kt and
// SourcePickerFragment.kt (issue 12) are not in this branch's build yet. This file holds just
// what HomeActivity uses and must be deleted when the picker branch's files join the build.

class CameraPicker private constructor() {
    companion object {
        fun create(context: Context): CameraPicker = CameraPicker()
    }
}

class DocumentPicker private constructor() {
    companion object {
        fun create(context: Context): DocumentPicker = DocumentPicker()
    }
}

open class SourcePickerFragment : DialogFragment()
