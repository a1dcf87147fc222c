/*
 * Closes the given shop info activity when the review error dialog's back key fires.
 */
package kr.co.valratec.activity.shop

import kr.co.valratec.widget.dialog.ValratecDialog

class ConnectionErrorCloseListener(private val activity: ConnectShopInfoActivity) :
    ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        this.activity.finish()
    }

}
