/*
 * Handles a tap in a simple select dialog. It marks only the tapped row as selected, redraws the
 * list and dismisses the dialog. Then it reports the position and the matching entry of
 * dialog.items to the dialog's listener, if one is set.
 */
package app.dialog

import android.view.View
import android.widget.AdapterView
import kr.co.valratec.widget.dialog.ValratecSimpleSelectDialog
import kr.co.valratec.widget.dialog.SimpleSelectDialogListAdapter

class SimpleSelectItemClickListener(
    private val adapter: SimpleSelectDialogListAdapter<*>,
    private val dialog: ValratecSimpleSelectDialog<*>,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Only the clicked row stays selected
        adapter.items.forEachIndexed { index, item ->
            (item as SimpleSelectDialogListAdapter.Item).selected = position == index
        }
        // This is needed so the changed selected flags are redrawn.
        adapter.notifyDataSetChanged()

        dialog.dismiss(false)
        dialog.itemClickListener?.let {
            // The reported value comes from dialog.items rather than the adapter, and the !!
            // throws if those items are null.
            it.listener(dialog, position, dialog.items!!.elementAt(position))
        }
    }
}
