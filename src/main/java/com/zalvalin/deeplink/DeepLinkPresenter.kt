/*
 * Subclasses register regex routes once, on create. handleDeepLink requires an active
 * installation, an https scheme and a host equal to the installation's host. It then dispatches
 * the link to the first route whose pattern matches the full link string. Every DeepLinkException
 * raised on the way goes to onDeepLinkError along with the original uri.
 */
package com.zalvalin.deeplink

import android.net.Uri
import app.presenter.BaseWebPresenter

/**
 * Checks a deep link against the active installation and hands it to the first route whose
 * pattern matches the whole link. Failures go to [onDeepLinkError].
 */
abstract class DeepLinkPresenter : BaseWebPresenter() {
    /**
     * Kept in registration order, so an earlier pattern wins when several match the same link.
     */
    private val routes = ArrayList<Pair<Regex, (Uri, MatchResult.Destructured) -> Unit>>()

    /** Adds the routes with [addRoute]; called once, on create. */
    protected abstract fun registerRoutes()

    /** The active installation's url, or null when no account is logged in. */
    protected abstract fun getInstallationUrl(): String?

    /** True when a link without a logged-in account is skipped instead of reported. */
    protected abstract fun requiresActiveAccount(): Boolean

    protected abstract fun onDeepLinkSkipped()

    abstract fun onDeepLinkError(deepLinkUri: Uri, e: Exception)

    protected fun addRoute(pattern: String, handler: (Uri, MatchResult.Destructured) -> Unit) {
        routes.add(Regex(pattern) to handler)
    }

    override fun setupInteractors() {}

    override fun onCreate(arguments: android.os.Bundle?) {
        super.onCreate(arguments)
        // The empty check stops a second onCreate on the same presenter from registering every
        // route twice.
        if (routes.isEmpty()) registerRoutes()
    }

    protected fun handleDeepLink(uri: Uri) {
        try {
            val installationUrl = getInstallationUrl()
            if (installationUrl == null) {
                // With no account, requiresActiveAccount() returning true skips quietly, while
                // false reports a UserAuthenticationException.
                if (requiresActiveAccount()) onDeepLinkSkipped() else throw DeepLinkException.UserAuthenticationException()
                return
            }
            val host = uri.host
            // The scheme comparison ignores case, so "HTTPS" passes; any other scheme, or a
            // missing or empty host, is an invalid URL.
            if (!uri.scheme.equals("https", ignoreCase = true) || host.isNullOrEmpty()) {
                throw DeepLinkException.InvalidUrlException()
            }
            // Only hosts are compared, so a link on another host fails here even when its path
            // would match a route.
            if (!host.equals(Uri.parse(installationUrl).host, ignoreCase = true)) {
                throw DeepLinkException.InvalidInstallationException()
            }
            val link = uri.toString()
            // matchEntire requires the pattern to cover the whole link, scheme and query included,
            // not just a substring; the captured groups go to the handler.
            val route = routes.firstNotNullOfOrNull { (regex, handler) -> regex.matchEntire(link)?.let { it to handler } }
                ?: throw DeepLinkException.RouteNotFoundException()
            try {
                route.second(uri, route.first.destructured)
            } catch (e: Exception) {
                // A handler's exception is wrapped together with the link text, and the original
                // is kept as the cause.
                throw DeepLinkException.DispatchException("Route failed for $link", e)
            }
        } catch (e: DeepLinkException) {
            onDeepLinkError(uri, e)
        }
    }
}
