/*
 * Checks that ConfirmDialogFragment passes button clicks and cancels to its ButtonClickListener.
 * One dialog per tag is shown on a Robolectric activity and closed by a click or a cancel, and the
 * recorded events are compared at the end.
 */
package dialog

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentTest {

    @Test
    fun clickAndCancelReachTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val events = ArrayList<String>()
        val listener = ConfirmDialogFragment.ButtonClickListener { tag, which, _ -> events += "$tag:$which" }

        // A dialog shown without a tag is cancelled without telling anyone.
        for (tag in listOf("click", "cancel", null)) {
            val fragment = ConfirmDialogFragment.newInstance("Title", "Message", "OK", "Cancel")
                .setClickListener(listener)
            fragment.show(activity.supportFragmentManager, tag)
            // Runs the show transaction now, so fragment.dialog exists on the next line.
            activity.supportFragmentManager.executePendingTransactions()
            val dialog = fragment.dialog as AlertDialog
            if (tag == "click") dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() else dialog.cancel()
            // Dialog clicks and cancels reach listeners through main-looper messages, and idling
            // delivers them before the next dialog opens.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, so a cancel is
        // reported as the negative button.
        assertEquals(listOf("click:-1", "cancel:-2"), events)
    }
}
