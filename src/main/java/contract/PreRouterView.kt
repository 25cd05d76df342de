/*
 * The two outcomes a pre-router presenter can show for a link.
 */
package contract

import android.net.Uri

/**
 * The pre-router screen: it offers the packages that should open a link, or any app that can.
 */
interface PreRouterView {
    fun showPackageChooser(uri: Uri, packages: List<String>)

    fun showFallback(uri: Uri)
}
