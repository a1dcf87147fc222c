package binders

import android.view.View
import android.widget.TextView
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * Fills the load-code screen's message dialog (activity_unsupoorted): the message, and a button
 * that closes it (mode 6: an error of the load request).
 */
class MessageDialogBinder(private val message: String, val mode: Int) : ValratecBaseActivity.IValratecDialogDecorator {
    override fun decorate(rootDialog: ValratecDialog?, alertDialogView: View?): View? {
        alertDialogView?.findViewById<TextView>(R.id.dialog_message)?.text = message
        alertDialogView?.findViewById<View>(R.id.dialog_button_ok)?.setOnClickListener { rootDialog?.dismiss(true) }
        return alertDialogView
    }
}
