/*
 * Shows a titled list of items in a ValratecListView, with only a cancel button. onCreateView puts
 * items into a new SimpleSelectDialogListAdapter, and multiSelect controls the adapter's radio
 * visibility. Row taps go to SimpleSelectItemClickListener, built with that adapter and this
 * dialog. The cancel button dismisses with animation. title, items and multiSelect must be set
 * before the view is created.
 */
package kr.co.valratec.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activityresult.NavigationAppChooser
import app.dialog.SimpleSelectItemClickListener
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.widget.listview.ValratecListView

// simple select dialog
class ValratecSimpleSelectDialog<T : SimpleSelectDialogListAdapter.Item> : ValratecDialog() {
    var title: String? = null
    var items: Collection<T>? = null
    /**
     * This defaults to true, so radios show unless it is set to false.
     */
    var multiSelect = true

    var itemClickListener: ItemClickListenerHolder? = null

    class Builder<T : SimpleSelectDialogListAdapter.Item> {
        var title: String? = null
        var items: Collection<T>? = null
        var itemClickListener: ItemClickListenerHolder? = null

        // used by DialogHelper
        fun onItemClickListener(listener: NavigationAppChooser) {
            // NavigationAppChooser is passed where a (ValratecDialog, Int, Item) -> Unit is
            // required, so it must be a function of that type.
            itemClickListener = ItemClickListenerHolder(listener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == customView) { //이미 셋팅되어 있으면 다시 inflate 안함
            customView = inflater.inflate(R.layout.dialog_simpleselect, container, false)
        }

        customView!!.findViewById<TextView>(R.id.dlg_title).text = title

        // The host activity must be a ValratecBaseActivity, or this cast throws.
        val adapter = SimpleSelectDialogListAdapter<T>(activity as ValratecBaseActivity)
        adapter.items.clear()
        // Null items give an empty list. The adapter is cleared first, so a recreated view does
        // not duplicate rows.
        adapter.items.addAll(items ?: emptyList<T>())
        adapter.notifyDataSetChanged()
        adapter.radioVisible = multiSelect

        customView!!.findViewById<ValratecListView>(R.id.dlg_simpleselect_listview).apply {
            this.adapter = adapter
            this.setOnItemClickListener(SimpleSelectItemClickListener(adapter, this@ValratecSimpleSelectDialog))
        }

        customView!!.findViewById<TextView>(R.id.dlg_btn_confirm).apply {
            // The confirm button is always hidden, so choosing happens only through row taps.
            visibility = View.GONE
        }

        customView!!.findViewById<TextView>(R.id.dlg_btn_cancel).apply {
            setOnClickListener { this@ValratecSimpleSelectDialog.dismiss(true) }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
