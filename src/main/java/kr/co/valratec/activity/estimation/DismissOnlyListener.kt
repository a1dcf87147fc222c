/*
 * Dialog button listener that only closes the dialog; the cancel confirmation uses it for its
 * dismiss choice.
 */
package kr.co.valratec.activity.estimation

import kr.co.valratec.widget.dialog.ValratecDialog

internal class DismissOnlyListener : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)
    }
}
