/*
 * Turns the app init data into the payment page for the reservation: the reservation id from the
 * activity's view model fills the {oid} slot of the tire reservation URL. A missing piece, a
 * thrown exception or an init error all end in the same failure toast.
 */
package kr.co.valratec.presentation.mvvm.view

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

/**
 * Once app init data arrives, opens the payment web page for the visit-store reservation just made.
 */
class AppInitListener(
    private val activity: TireReservationByVisitStoreActivity,
    private val baseActivity: ValratecBaseActivity
) : PreloadableDataController.IAppInitDataListener {

    override fun onAppInit(appInitData: AppInitVO) {
        try {
            val orderId = activity.viewModel.reservationId
            // A null id, or a null at any step of urls.tireUrls.reservation, leaves url null. With
            // id 42, every {oid} in the template becomes 42.
            val url = orderId?.let { appInitData.urls?.tireUrls?.reservation?.replace("{oid}", it.toString()) }
            if (orderId != null && url != null) {
                ValratecActivityManager.startReservationWebView(baseActivity, url, orderId)
            } else {
                baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
            }
        } catch (e: Exception) {
            // Exceptions show the same toast and are also recorded in Crashlytics.
            baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onError() {
        baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
    }
}
