/*
 * Dialog confirm action: it shows loading and sends an event-push agreement of false, and
 * NotificationPermissionApiListener's reply hides the loading and shows a toast.
 */
package kr.co.valratec.activity.home

import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.widget.dialog.ValratecDialog

internal class NotificationPermissionConfirmHandler(activity: ValratecMainActivity) :
    (ValratecDialog) -> Unit {
    private val activity: ValratecMainActivity

    init {
        this.activity = activity
    }

    override fun invoke(dialog: ValratecDialog) {
        // Shown before the request, since both listener outcomes hide it.
        activity.showLoading(true)
        ValratecAPIClient.instance.setEventPushAgreement( // 이벤트 및 혜택 푸시 수신 거부
            false,
            NotificationPermissionApiListener(activity)
        )
    }
}
