/*
 * onCreateDialog builds a vertical RecyclerView, records it for getItemPosition and asks the
 * subclass for the adapter. It then wraps the list under the title in a Material alert dialog, and
 * onDestroyView forgets the list.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog that shows a title over a list; the subclass gives the title and the list's adapter.
 */
abstract class ListDialogFragment : DialogFragment() {
    private var recyclerView: RecyclerView? = null

    abstract val title: String

    protected abstract fun createAdapter(
        layoutInflater: LayoutInflater, context: Context, recyclerView: RecyclerView
    ): RecyclerView.Adapter<*>

    /** The adapter position of a row view of the list, or -1. */
    fun getItemPosition(view: View): Int {
        return recyclerView?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // The list is recorded before createAdapter runs, so row click handlers the adapter
        // installs can map their views to positions as soon as rows exist.
        recyclerView = list
        list.adapter = createAdapter(LayoutInflater.from(context), context, list)
        return MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setView(list)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed list be collected, and getItemPosition answers
        // -1 from then on.
        recyclerView = null
    }
}
