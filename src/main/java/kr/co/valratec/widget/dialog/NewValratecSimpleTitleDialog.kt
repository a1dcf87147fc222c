/*
 * Builds a titled dialog from plain fields: title, HTML message, an optional extra view, and up to
 * two buttons. Builder copies its values onto a new dialog, and every field must be set before the
 * view is created. onCreateView fills the inherited customView layout, hiding each part whose
 * value is missing. It then hands off to ValratecDialog.onCreateView, which wraps customView in
 * the overlay.
 */
package kr.co.valratec.widget.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kr.co.valratec.R

class NewValratecSimpleTitleDialog : ValratecDialog() {
    var title: String? = null
    var message: String? = null
    /**
     * Extra view placed inside the body. customView holds the whole layout inherited from
     * ValratecDialog.
     */
    var customView2: View? = null

    var positiveText: String? = null
    var negativeText: String? = null
    var positiveListener: ValratecDialog.OnClickListener? = null
    var negativeListener: ValratecDialog.OnClickListener? = null
    var redPositiveButton = false

    /**
     * When customView is reused, the texts and visibility are written again from the current
     * fields, so later field changes show on the next view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == customView) { //이미 셋팅되어 있으면 다시 inflate 안함
            customView = inflater.inflate(R.layout.dialog_new_simple_title, container, false)
        }

        customView!!.findViewById<TextView>(R.id.dlg_title).text = title

        if (!message.isNullOrBlank()) {
            customView!!.findViewById<TextView>(R.id.dlg_message).apply {
                visibility = View.VISIBLE
                // The message is parsed as HTML in legacy mode, and a null or blank message hides
                // the view. The buttons use isNullOrEmpty instead, so whitespace-only button text
                // still shows its button.
                text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            }
        } else {
            customView!!.findViewById<TextView>(R.id.dlg_message).visibility = View.GONE
        }

        customView2?.let {
            customView!!.findViewById<LinearLayout>(R.id.include_custom_view_body).apply {
                visibility = View.VISIBLE
                // customView2 must have no parent when this runs, since addView throws otherwise.
                addView(customView2)
            }
        } ?: run {
            customView!!.findViewById<LinearLayout>(R.id.include_custom_view_body).visibility = View.GONE
        }


        if (!positiveText.isNullOrEmpty()) {
            customView!!.findViewById<TextView>(R.id.dlg_btn_positive).apply {
                visibility = View.VISIBLE
                text = positiveText
                // With no listener the click does nothing. The dialog is not dismissed here, so
                // listeners close it themselves.
                setOnClickListener { positiveListener?.onClick(this@NewValratecSimpleTitleDialog) }
                // build always sets this to false, so a red button needs the flag set on the
                // dialog directly.
                if (redPositiveButton) {
                    background =
                        requireContext().applicationContext.getDrawable(R.drawable.bg_red100_8)
                }
            }
        } else {
            customView!!.findViewById<TextView>(R.id.dlg_btn_positive).visibility = View.GONE
        }

        if (!negativeText.isNullOrEmpty()) {
            customView!!.findViewById<TextView>(R.id.dlg_btn_negative).apply {
                visibility = View.VISIBLE
                text = negativeText
                setOnClickListener { negativeListener?.onClick(this@NewValratecSimpleTitleDialog) }
            }
        } else {
            customView!!.findViewById<TextView>(R.id.dlg_btn_negative).visibility = View.GONE
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    class Builder {
        var title: String? = null
        var message: String? = null
        var customView: View? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var positiveListener: ValratecDialog.OnClickListener? = null
        var negativeListener: ValratecDialog.OnClickListener? = null

        var backKeyListener: ValratecDialog.OnClickListener? = null

        fun build(): NewValratecSimpleTitleDialog {
            val dialog = NewValratecSimpleTitleDialog()
            dialog.title = title
            dialog.message = message
            dialog.customView2 = customView
            dialog.positiveText = positiveText
            dialog.positiveListener = positiveListener
            dialog.negativeText = negativeText
            dialog.negativeListener = negativeListener
            // The back-key listener is stored as ValratecDialog's dismissListener.
            dialog.dismissListener = backKeyListener
            dialog.redPositiveButton = false

            return dialog
        }

        /**
         * Wraps the lambda so it fits ValratecDialog.OnClickListener.
         */
        fun onNegativeButton(listener: (ValratecDialog) -> Unit) {
            this.negativeListener = NegativeButtonClickListener(listener)
        }

        fun onPositiveButton(listener: (ValratecDialog) -> Unit) {
            this.positiveListener = PositiveButtonClickListener(listener)
        }
    }
}
