/*
 * Closes a ValratecDialog when its button is clicked by calling dismiss(true) on that dialog.
 */
package kr.co.valratec.activity.authentication

import kr.co.valratec.widget.dialog.ValratecDialog

// Dialog에서 창을 닫아주는 리스너
class CloseDialogListener : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)
    }
}
