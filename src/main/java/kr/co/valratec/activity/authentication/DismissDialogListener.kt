/*
 * Closes a ValratecDialog when clicked by calling dismiss(true) on the dialog it receives.
 */
package kr.co.valratec.activity.authentication

import kr.co.valratec.widget.dialog.ValratecDialog

// 다이얼로그 창을 닫는 리스너
class DismissDialogListener : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)
    }
}
