/*
 * Checks how IntentHelper.showPackageChooser opens a URI among a list of packages, using
 * Robolectric's package manager with installed activities and intent filters. One installed
 * package is launched directly, several go through the system chooser, and with none a browser is
 * used. When no browser handles the URI either, nothing starts and the failure callback runs.
 */
package app.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntentHelperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val uri = Uri.parse("https://acme.example/tickets/1")

    /**
     * Registers an activity named pkg.Main with the given filter, so the package counts as
     * installed.
     */
    private fun install(pkg: String, filter: IntentFilter): ComponentName {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(activity.packageManager).addActivityIfNotPresent(component)
        shadowOf(activity.packageManager).addIntentFilterForActivity(component, filter)
        return component
    }

    private fun launcher(pkg: String) = install(pkg, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

    /**
     * Passes a fixed extras bundle and FLAG_ACTIVITY_CLEAR_TOP so the tests can check they reach
     * the started intent; returns the next started activity, or null, and whether the failure
     * callback ran.
     */
    private fun show(packages: List<String>, target: Uri = uri): Pair<Intent?, Boolean> {
        var failed = false
        IntentHelper.showPackageChooser(activity, "Open with", packages, target, Bundle().apply { putString("from", "push") },
            Intent.FLAG_ACTIVITY_CLEAR_TOP, null) { failed = true }
        return shadowOf(activity).nextStartedActivity to failed
    }

    @Test
    fun onePackageOpensDirectly() {
        val component = launcher("com.chat")
        // The missing package is skipped, leaving one installed package, which is opened directly
        // with the URI, extras and flag.
        val started = show(listOf("com.missing", "com.chat")).first!!
        assertEquals(component, started.component)
        assertEquals(uri, started.data)
        assertEquals("push", started.getStringExtra("from"))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun severalPackagesGoToTheChooser() {
        launcher("com.chat")
        val second = launcher("com.mail")
        val started = show(listOf("com.chat", "com.mail")).first!!
        // With two installed packages the first becomes the chooser's main intent and the rest go
        // in as initial intents.
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        @Suppress("DEPRECATION")
        assertEquals("com.chat", started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.component!!.packageName)
        @Suppress("DEPRECATION")
        val initial = started.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }
        assertEquals(listOf(second), initial.map { it.component })
    }

    @Test
    fun noPackageFallsBackToTheBrowserForWebLinksOnly() {
        val browser = install("com.browser", IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        // No listed package is installed, so the activity with an https VIEW filter receives the
        // URI.
        val started = show(listOf("com.missing")).first!!
        assertEquals(browser, started.component)
        assertEquals(uri, started.data)
        // The browser's filter only takes https, so a mailto URI with no packages starts nothing
        // and runs the failure callback.
        val (none, failed) = show(emptyList(), Uri.parse("mailto:a@acme.example"))
        assertEquals(null, none)
        assertTrue(failed)
    }
}
