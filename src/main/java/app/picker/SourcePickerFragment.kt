/*
 * A dialog listing picker sources that hands most work to a SourceManager presenter: clicks, added
 * sources, the result listener, saving and restoring sources and showing the dialog all go through
 * it. The fragment starts each source's intent for a result under its request code and forwards
 * onActivityResult back to the presenter. The presenter is attached in onCreateDialog, before
 * saved sources are restored, and detached in onDestroyView. withFragmentManager gives it a
 * permission manager taken from PermissionFragment.
 */
package app.picker

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import dialog.ListDialogFragment
import permissions.PermissionFragment
import resources.R
import util.createLazy
import timber.log.Timber

open class SourcePickerFragment : ListDialogFragment() {
  /**
   * This local copy lets an adapter created later be filled with sources that were set earlier
   * through setSources.
   */
  private val sources: MutableList<PickerItem> = ArrayList()
  /**
   * The presenter is created on first use through createPresenter().
   */
  private val presenter: SourceManager by createLazy(fun(): SourceManager {
    return createPresenter()
  })
  private var adapter: SourceAdapter? = null

  override val title: String
    get() = getString(R.string.source_picker_title)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    presenter.onActivityResult(requestCode, resultCode, data)
  }

  protected override fun createAdapter(
    layoutInflater: LayoutInflater, context: Context, recyclerView: RecyclerView
  ): RecyclerView.Adapter<*> {
    // The clicked view's position is passed to the presenter as the index of the source to launch.
    adapter = SourceAdapter(recyclerView.context) { view ->
      val position = getItemPosition(view)
      presenter.launchSource(position)
    }
    adapter!!.replaceSources(sources)
    return adapter!!
  }

  fun addSource(source: PickerItem): SourcePickerFragment {
    presenter.addSource(source)
    return this
  }

  protected fun createPresenter(): SourceManager {
    return SourceManager()
  }

  protected fun onNoActivityFound(
    error: Exception, intent: Intent, sourceItem: PickerItem
  ) {
    Timber.e(error, "No Activity for picker source item: " + describeSource(sourceItem) + " action = " + intent.action)
    Toast.makeText(requireContext(), R.string.no_activity_found, Toast.LENGTH_LONG).show()
  }

  private fun describeSource(source: PickerItem): String {
    return "(request code: " + source.requestCode + ", title: '" + source.title + "')"
  }

  fun addListener(listener: ResultListener?) {
    presenter.setResultListener(listener)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The presenter is detached after super.onDestroyView() completes.
    presenter.detach()
  }

  protected fun attachFragmentManager(fragmentManager: FragmentManager) {
    presenter.setPermissionManager(PermissionFragment.getOrCreate(fragmentManager))
  }

  /**
   * If the adapter already exists, it is refilled with the same list at once; otherwise
   * createAdapter fills it later.
   */
  fun setSources(sources: List<PickerItem>) {
    this.sources.clear()
    this.sources.addAll(sources)
    if (adapter != null) {
      adapter!!.replaceSources(sources)
    }
  }

  fun showPicker(fragmentManager: FragmentManager, tag: String?) {
    // Nothing is shown when isAdded is true.
    if (isAdded) return
    presenter.showSources(this, fragmentManager, tag)
  }

  /**
   * When no app handles the intent, the ActivityNotFoundException is turned into a log entry and a
   * toast rather than a crash.
   */
  open fun launchSource(source: PickerItem) {
    val intent = source.intent.get()
    try {
      startActivityForResult(intent, source.requestCode)
    } catch (e: ActivityNotFoundException) {
      onNoActivityFound(e, intent, source)
    }
  }

  fun withFragmentManager(fragmentManager: FragmentManager): SourcePickerFragment {
    attachFragmentManager(fragmentManager)
    return this
  }

  /**
   * Sources are written to the bundle before the superclass saves its own state.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    presenter.saveSources(outState)
    super.onSaveInstanceState(outState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Attaching here ties the presenter to this fragment each time the dialog is created,
    // including after recreation, and before any saved sources are restored.
    presenter.attach(this)
    presenter.restoreSources(savedInstanceState)
    return super.onCreateDialog(savedInstanceState)
  }

  interface ResultListener {
    fun onResult(uri: Uri?)
  }
}
