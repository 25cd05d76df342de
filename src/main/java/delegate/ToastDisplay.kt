/*
 * Shows a toast for a string resource, long or short, and returns it to the caller.
 */
package delegate

import android.widget.Toast

interface ToastDisplay {
    fun showToast(messageRes: Int, longDuration: Boolean): Toast
}
