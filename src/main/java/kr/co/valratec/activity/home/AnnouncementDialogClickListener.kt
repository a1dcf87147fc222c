package kr.co.valratec.activity.home

import kr.co.valratec.model.vo.impl.AnnouncementVO
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * Dialog Click Listener
 */
class AnnouncementDialogClickListener(
    val data: AnnouncementVO.Data,
    val activity: ValratecMainActivity
) : ValratecDialog.OnClickListener {

    override fun onClick(dialog: ValratecDialog) {
        // Any click lets a tap outside close the dialog. killapp must be non-null here; true also
        // finishes the activity.
        dialog.isCanceledOnTouchOutside = true
        if (data.killapp!!) {
            activity.finish()
        }
    }
}
