/*
 * Presenter with no interactors that turns an incoming link into exactly one of two view calls.
 */
package router

import android.net.Uri
import app.presenter.BaseWebPresenter
import contract.PreRouterView
import deeplink.InstallationUrlsKt
import util.UriUtils

/**
 * A link of a help-desk installation (a non-reserved subdomain of the service domain) is offered
 * to the desk app; any other link falls back to the apps that can view it.
 */
class DeepLinkRouterImpl : BaseWebPresenter(), DeepLinkRouter {
    override fun setupInteractors() {}

    override fun route(uri: Uri?) {
        // A null link produces no view call at all, neither chooser nor fallback.
        if (uri == null) return
        // Throws if the attached view is not a PreRouterView.
        val view = getView() as PreRouterView
        // All three checks must pass: an http link fails isValidUri, which accepts https only, and
        // so goes to the fallback even when its subdomain qualifies.
        if (UriUtils.isValidUri(uri) && InstallationUrlsKt.hasSubdomain(uri) && !InstallationUrlsKt.hasReservedSubdomain(uri)) {
            view.showPackageChooser(uri, DESK_PACKAGES)
        } else {
            view.showFallback(uri)
        }
    }

    private companion object {
        val DESK_PACKAGES = listOf("com.zalvalin.desk")
    }
}
