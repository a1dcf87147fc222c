/*
 * Closes a dialog from a view button. The reservation confirm dialog uses it for its cancel
 * button.
 */
package kr.co.valratec.activity.estimation

import android.view.View
import kr.co.valratec.widget.dialog.ValratecDialog

internal class DismissClickListener(private val dialog: ValratecDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss(true)
    }
}
