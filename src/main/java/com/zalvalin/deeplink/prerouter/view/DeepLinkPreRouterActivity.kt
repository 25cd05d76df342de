/*
 * Entry activity that takes the URI it was launched with and passes it to a DeepLinkRouter, which
 * answers through the PreRouterView callbacks; both callbacks end in a package chooser for the
 * URI.
 */
package com.zalvalin.deeplink.prerouter.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import base.BaseActivity

import contract.PreRouterView

import intents.startPackageChooser

import resources.R

import router.DeepLinkRouter
import router.DeepLinkRouterImpl

open class DeepLinkPreRouterActivity : BaseActivity(), PreRouterView {

  private val router: DeepLinkRouter = DeepLinkRouterImpl()

  // Hands the deep link this activity was started with to the router.
  private fun routeIntentData() {
    val data = intent.data
    router.route(data)
  }

  override fun showPackageChooser(uri: Uri, packages: List<String>) {
    // Opens the chooser in a fresh task that clears any existing one, forwarding this activity's
    // extras along with the URI.
    startPackageChooser(
      this,
      getString(R.string.chooser_title),
      packages,
      uri,
      intent.extras,
      Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
  }

  /**
   * With no packages listed, the fallback is the same chooser call with an empty list.
   */
  override fun showFallback(uri: Uri) = showPackageChooser(uri, emptyList())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Binding comes before routing so the router has a view to call back into when route runs.
    bindRouter(this, PreRouterView::class.java, router)
    restoreState(savedInstanceState)
    routeIntentData()
  }
}
