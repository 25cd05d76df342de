/*
 * The new dialog is only returned, not shown, so the caller must show it under the same tag for
 * the next create to find and dismiss it. dismissAllowingStateLoss lets this run even after the
 * activity state was saved.
 */
package filepicker

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.picker.SourcePickerFragment

/** Makes the source picker dialog shown in [fragmentManager]. */
object SourcePickerDialog {
  /**
   * A picker still shown under [tag] is dismissed first, so the new one replaces it. The new one
   * asks its permissions through [fragmentManager]'s permission fragment.
   */
  fun create(fragmentManager: FragmentManager, tag: String): SourcePickerFragment {
    (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    return SourcePickerFragment().withFragmentManager(fragmentManager)
  }
}
