/*
 * Closes the dialog when its button is pressed and does nothing else.
 */
package kr.co.valratec.activity.authentication

import kr.co.valratec.widget.dialog.ValratecDialog

class WithdrawalCancelListener: ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)
    }
}
