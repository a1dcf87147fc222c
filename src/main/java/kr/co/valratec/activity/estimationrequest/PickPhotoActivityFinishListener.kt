/*
 * Closes the photo picker screen when the dialog it is attached to is clicked.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.widget.dialog.ValratecDialog

class PickPhotoActivityFinishListener(private val activity: PickPhotoActivity) : ValratecDialog.OnClickListener {
    override fun onClick(valratecDialog: ValratecDialog) {
        activity.finish()
    }
}
