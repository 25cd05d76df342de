/*
 * Lifecycle contract for helpers: attach hands over a Context, and detach ends that use.
 */
package delegate

import android.content.Context

/**
 * A view helper that lives between attach and detach of its screen.
 */
interface ViewAttachable {
    fun attach(context: Context)

    fun detach()
}
