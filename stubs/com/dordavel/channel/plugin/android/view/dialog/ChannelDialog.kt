// Stand-in for the Channel chat SDK's ChannelDialog: a title, a description and coloured buttons.
package com.dordavel.channel.plugin.android.view.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class ChannelDialog(context: Context) {
    val dialog = Dialog(context)
    private val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val titleView = TextView(context).also(layout::addView)
    private val descriptionView = TextView(context).also(layout::addView)

    init {
        dialog.setContentView(layout)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setDescription(description: String) {
        descriptionView.text = description
    }

    /** A button that runs [listener] and closes the dialog. */
    fun addButton(label: String, backgroundColor: Int, textColor: Int, listener: () -> Unit) {
        layout.addView(TextView(layout.context).apply {
            text = label
            setBackgroundColor(backgroundColor)
            setTextColor(textColor)
            setOnClickListener {
                listener()
                dialog.dismiss()
            }
        })
    }

    fun show() = dialog.show()
}
