/*
 * Presenter contract whose route takes the opening link, which may be null.
 */
package router

import android.net.Uri
import mvp.Presenter

/**
 * Decides where a link the app was opened with goes; bound to a PreRouterView.
 */
interface DeepLinkRouter : Presenter {
    fun route(uri: Uri?)
}
