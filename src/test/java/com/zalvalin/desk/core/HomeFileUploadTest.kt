/*
 * Drives the home screen's file upload. The page's file chooser call opens SourcePickerFragment,
 * the Document row starts a document request, and its result flows back to the page's
 * ValueCallback. The test registers a document provider for the picker to offer, clicks through
 * the dialog's rows, and returns a content URI as the activity result. It then checks the callback
 * and the persisted read grant. The find helper searches a view tree depth first for the first
 * view of a class.
 */
package com.zalvalin.desk.core

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.picker.SourcePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** J5 as the app joins it: the page's file input in the home screen, answered by the document picker. */
@RunWith(RobolectricTestRunner::class)
class HomeFileUploadTest {
    /**
     * Chooser parameters for opening one file, with no capture, title or file name hint.
     */
    private val params = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    @Test
    fun pageFileInputGetsThePickedDocument() {
        AppStartTest.storeActiveAccount(StandInServer.start().issueAccessToken())
        // Registering an activity for an openable, any-type OPEN_DOCUMENT intent lets that request
        // resolve under Robolectric.
        val openDocument = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(openDocument,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "docs"; name = "docs.Pick" } })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val web = home.findViewById<WebView>(resources.R.id.webView)
        val answers = ArrayList<List<Uri>?>()

        // The callback records each answer as a list, or as null when the chooser answers null.
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { answers += it?.toList() }, params)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = home.supportFragmentManager.fragments.filterIsInstance<SourcePickerFragment>().single()
        // Collects the RecyclerView's laid-out children from the dialog window. The first TextView
        // in each row holds its label.
        val rows = find(picker.requireDialog().window!!.decorView, RecyclerView::class.java).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        assertEquals(listOf("Camera", "Document"), rows.map { find(it, TextView::class.java).text.toString() })
        rows.single { find(it, TextView::class.java).text == "Document" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The request the Document row started is captured so the result can be delivered to that
        // same request.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val document = Uri.parse("content://docs/document/42")
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, Intent().setData(document))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf(document)), answers)
        // Exactly one persisted grant must exist after the pick, and it must be for reading only.
        val grant = home.contentResolver.persistedUriPermissions.single()
        assertTrue(grant.isReadPermission && !grant.isWritePermission)
    }

    /**
     * Returns the view itself if it matches, otherwise the first match among its children. A
     * non-matching leaf throws on the ViewGroup cast, and a subtree without a match throws from
     * firstNotNullOf. runCatching turns both into null so the search moves on to the next child.
     * At the root, a tree with no match throws.
     */
    private fun <T> find(view: View, type: Class<T>): T =
        if (type.isInstance(view)) type.cast(view)
        else (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { find(view.getChildAt(it), type) }.getOrNull() }
}
