/*
 * Takes app init data and opens the reservation web view for the screen's current reservation.
 * Every failure path shows the same payment-page failure toast. The page URL is the reservation
 * template from the init data, with its order placeholder replaced by the reservation id.
 */
package kr.co.valratec.presentation.mvvm.view

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

class PaymentAppInitListener(
    private val activity: TireReservationByPickUpDeliveryActivity,
    private val baseActivity: ValratecBaseActivity
) : PreloadableDataController.IAppInitDataListener {

    override fun onAppInit(appInitData: AppInitVO) {
        try {
            val orderId = activity.viewModel.reservationId
            if (orderId != null) {
                // For example, a template "r/{oid}/pay" with id 57 gives "r/57/pay". A missing
                // urls, tireUrls or reservation entry leaves baseUrl null.
                val baseUrl = appInitData.urls?.tireUrls?.reservation?.replace("{oid}", orderId.toString())

                if (baseUrl != null) {
                    ValratecActivityManager.startReservationWebView(baseActivity, baseUrl, orderId)
                } else {
                    baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
                }
            } else {
                baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
            }
        } catch (e: Exception) {
            baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onError() {
        baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
    }
}
