/*
 * One local helper builds every view intent, so the base intent and the per-package intents share
 * the Uri and the extras.
 */
package intents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Starts a chooser titled [title] to view [uri], with [extras] and [flags]. The [packages] are
 * listed first, as initial intents aimed at each package.
 */
fun startPackageChooser(
    activity: Activity,
    title: String,
    packages: List<String>,
    uri: Uri,
    extras: Bundle?,
    flags: Int
) {
    fun viewIntent(packageName: String?) = Intent(Intent.ACTION_VIEW, uri).apply {
        packageName?.let { setPackage(it) }
        extras?.let { putExtras(it) }
    }
    // The base intent names no package, so besides the listed packages the chooser shows every
    // other app that can view the Uri.
    val chooser = Intent.createChooser(viewIntent(null), title)
    if (packages.isNotEmpty()) {
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, packages.map { viewIntent(it) }.toTypedArray())
    }
    chooser.addFlags(flags)
    activity.startActivity(chooser)
}
