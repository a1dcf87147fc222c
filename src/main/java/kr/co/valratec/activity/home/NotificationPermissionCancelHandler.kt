package kr.co.valratec.activity.home

import kr.co.valratec.widget.dialog.ValratecDialog

internal class NotificationPermissionCancelHandler(activity: ValratecMainActivity) :
    (ValratecDialog) -> Unit {
    private val activity: ValratecMainActivity

    init {
        this.activity = activity
    }

    /**
     * Cancelling makes no API call and leaves handling to ValratecMainActivity.
     */
    override fun invoke(dialog: ValratecDialog) {
        ValratecMainActivity.onNotificationPermissionPopUp2Cancel(activity)
    }
}
