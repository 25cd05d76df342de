/*
 * Drives a web page's file request through FilePicker and its source dialog on a Robolectric host
 * activity. openChooser calls the chrome client as the page would and returns the dialog's rows.
 * pick clicks one row and returns the intent it started, answer delivers a result for that intent,
 * and answers collects what the page's callback received. Tests set SDK_INT to 28 to reach the
 * storage-permission path, and reset restores it.
 */
package filepicker

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.picker.CameraPicker
import app.picker.DocumentPicker
import app.picker.SourcePickerFragment
import app.webview.FileChooserChromeClient
import dialog.ConfirmDialogFragment
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import permissions.PermissionFragment

/** The page's file input through FilePicker, the source dialog and the pickers, as HomeActivity wires them. */
@RunWith(RobolectricTestRunner::class)
class FilePickerTest {

  /**
   * Host in the shape HomeActivity gives FilePicker: it supplies the pickers, launches chooser
   * intents and routes permission calls to a PermissionFragment.
   */
  class HostActivity : AppCompatActivity(), ActivityView, FilePickerHost {
    val filePicker = FilePicker({ this }, { error("not used by the picker") }, { this })
    /**
     * Registered as a property so it exists before the activity starts, as the activity result API
     * requires. A result without data passes null to handleResult.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      filePicker.handleResult(it?.data?.data)
    }
    /**
     * Lazy, so the fragment is attached on first use rather than while the activity is
     * constructed.
     */
    private val permissions by lazy { PermissionFragment.attach(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
      // AppCompatActivity needs an AppCompat-based theme, and the theme must be in place before
      // super.onCreate builds the window.
      setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
      super.onCreate(savedInstanceState)
    }

    override fun createDocumentPicker(): DocumentPicker = DocumentPicker.create(this)
    override fun createCameraPicker(): CameraPicker = CameraPicker.create(this)
    override fun launchFileChooser(intent: Intent) = intentLauncher.launch(intent)
    /**
     * Creates the dialog, lets FilePicker add its sources, then shows it under the same tag.
     */
    override fun showFilePickerDialog(tag: String, setupDeskFilePickerDialog: (SourcePickerFragment) -> Unit) {
      val dialog = SourcePickerDialog.create(supportFragmentManager, tag)
      setupDeskFilePickerDialog(dialog)
      dialog.show(supportFragmentManager, tag)
    }
    override fun withCallback(requestCode: Int, request: PermissionFragment.PermissionCallback) {
      permissions.withCallback(requestCode, request)
    }
    override fun isPermissionGranted(permission: String) = permissions.isGranted(permission)
    override fun onPermissionResult(permission: String, requestCode: Int) {
      permissions.onPermissionResult(permission, requestCode)
    }
  }

  /**
   * Parameters for a single-file open request without capture; createIntent gives a plain
   * GET_CONTENT intent.
   */
  private val params = object : WebChromeClient.FileChooserParams() {
    override fun getMode() = MODE_OPEN
    override fun getAcceptTypes() = arrayOf("")
    override fun isCaptureEnabled() = false
    override fun getTitle(): CharSequence? = null
    override fun getFilenameHint(): String? = null
    override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
  }
  /**
   * The SDK level read at construction, before any test overrides it; reset puts it back.
   */
  private val sdk = Build.VERSION.SDK_INT
  private lateinit var activity: HostActivity
  /**
   * One entry per callback call: the chosen URIs, or null when the page got none.
   */
  private val answers = ArrayList<List<Uri>?>()

  private fun packageManager() = RuntimeEnvironment.getApplication().packageManager

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /** The page's `<input type=file>` is clicked; returns the rows of the dialog that opens. */
  private fun openChooser(): List<View> {
    activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    FileChooserChromeClient(activity.filePicker::onShowFilePicker)
      .onShowFileChooser(null, ValueCallback { answers += it?.toList() }, params)
    idle()
    val picker = activity.supportFragmentManager.fragments.filterIsInstance<SourcePickerFragment>().single()
    // The rows live in a RecyclerView inside the dialog's window, not in the activity's view tree.
    val list = find(picker.requireDialog().window!!.decorView, RecyclerView::class.java)
    return (0 until list.childCount).map { list.getChildAt(it) }
  }

  /**
   * Depth-first search for the first view of the given type. A non-matching leaf fails the
   * ViewGroup cast, and runCatching turns that into null so the search moves on. If nothing is
   * found at the top, firstNotNullOf throws.
   */
  private fun <T> find(view: View, type: Class<T>): T =
    if (type.isInstance(view)) type.cast(view)
    else (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { find(view.getChildAt(it), type) }.getOrNull() }

  private fun pick(rows: List<View>, title: String): Intent {
    rows.single { find(it, TextView::class.java).text == title }.performClick()
    idle()
    // The picker starts its intent through the result launcher, which the shadow records.
    return shadowOf(activity).nextStartedActivityForResult.intent
  }

  private fun answer(request: Intent, resultCode: Int, data: Intent?) {
    shadowOf(activity).receiveResult(request, resultCode, data)
    idle()
  }

  /**
   * The temp files the pickers create; the !! fails if the folder was never made.
   */
  private fun tempFiles() = File(activity.cacheDir, "picker").listFiles()!!.toList()

  /** FileProvider keeps its roots per authority for the process, while each test has its own cache folder. */
  @After
  fun reset() {
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
  }

  /** An API 28 device, where the pickers ask the storage permission (only SDK 35's runtime is at hand). */
  @Test
  fun cameraAsksStorageWithRationaleThenHandsTheTempFileUri() {
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
    // Makes the picker show its rationale dialog before it requests the storage permission.
    shadowOf(packageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
    openChooser().single { find(it, TextView::class.java).text == "Camera" }.performClick()
    idle()
    // The rationale is a ConfirmDialogFragment among PermissionFragment's child fragments, and its
    // positive button goes on to the request.
    val rationale = PermissionFragment.attach(activity).childFragmentManager.findFragmentByTag("permission_rationale") as ConfirmDialogFragment
    (rationale.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    val asked = shadowOf(activity).lastRequestedPermission
    assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions)
    // Robolectric does not answer permission requests. The grant is made in the shadow application
    // so later checks see it, and the result is passed to the activity by hand.
    shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
    idle()

    val request = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals("android.media.action.IMAGE_CAPTURE", request.action)
    // The capture intent carries the file URI the camera should write, under the key of
    // MediaStore.EXTRA_OUTPUT.
    val output = request.getParcelableExtra<Uri>("output")!!
    // A camera result has no data, so the URI the page gets must come from the picker's own output
    // URI.
    answer(request, Activity.RESULT_OK, null)

    assertEquals(listOf(listOf(output)), answers)
    // The temp file stays after a success, named after the URI's last segment.
    assertEquals(listOf(output.lastPathSegment), tempFiles().map { it.name })
  }

  @Test
  fun aSingleSourceAsksItsPermissionBeforeItStarts() {
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
    activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    SourcePickerDialog.create(activity.supportFragmentManager, "single").addSource(activity.createCameraPicker())
      .showPicker(activity.supportFragmentManager, "single")
    idle()

    // Drains every started activity until the shadow returns null. The permission request is the
    // only one, so the camera has not started.
    val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()
    assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), started)
    assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(activity).lastRequestedPermission.requestedPermissions)
  }

  @Test
  fun cameraCancelHandsNullAndDeletesTheTempFile() {
    val request = pick(openChooser(), "Camera")
    assertEquals(1, tempFiles().size)

    answer(request, Activity.RESULT_CANCELED, null)

    assertEquals(listOf<List<Uri>?>(null), answers)
    assertEquals(emptyList<File>(), tempFiles())
  }
}
