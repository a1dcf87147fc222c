/*
 * Dialog click handler for the reservation cancel confirmation: it logs an analytics event, then
 * asks the activity's view model to run the delete API call.
 */
package kr.co.valratec.presentation.mvvm.view

import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.widget.dialog.ValratecDialog

class ReservationCancelConfirmListener(
    val activity: TireUsageHistoryDetailActivity,
) : ValratecDialog.OnClickListener {

    override fun onClick(dialog: ValratecDialog) {
        AnalyticsNew.logEventWithActivity(activity, "click_confirm_cancel_tire_reservation", null)
        activity.viewModel.deleteTireUsageHistoryDetailInfoDeleteApi()
    }
}
