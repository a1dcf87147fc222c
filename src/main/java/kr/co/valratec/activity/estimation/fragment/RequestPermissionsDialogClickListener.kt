/*
 * Closes the permission dialog on click by calling dismiss(true), with no other action.
 */
package kr.co.valratec.activity.estimation.fragment

import kr.co.valratec.widget.dialog.ValratecDialog

class RequestPermissionsDialogClickListener : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)
    }
}
