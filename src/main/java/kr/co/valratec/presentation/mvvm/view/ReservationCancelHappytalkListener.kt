/*
 * Dialog click handler that ignores the clicked dialog and calls
 * ValratecActivityManager.openHappytalk with the held detail activity.
 */
package kr.co.valratec.presentation.mvvm.view

import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.widget.dialog.ValratecDialog

class ReservationCancelHappytalkListener(
    val activity: TireUsageHistoryDetailActivity,
) : ValratecDialog.OnClickListener {

    override fun onClick(dialog: ValratecDialog) {
        ValratecActivityManager.openHappytalk(activity)
    }
}
