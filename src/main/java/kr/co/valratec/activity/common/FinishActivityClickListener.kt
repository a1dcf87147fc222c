/*
 * Closes the photo picker activity when a dialog button is clicked.
 */
package kr.co.valratec.activity.common

import kr.co.valratec.widget.dialog.ValratecDialog

class FinishActivityClickListener(val activity: PickPhotoActivity) : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        activity.finish()
    }
}
