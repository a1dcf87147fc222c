/*
 * Closes the date picker dialog from its cancel button without choosing a date.
 */
package kr.co.valratec.activity.estimation

import android.view.View
import kr.co.valratec.widget.dialog.ValratecDialog

class DatePickerDismissListener(private val dialog: ValratecDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss(true)
    }
}
