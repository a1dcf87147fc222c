/*
 * Opens the reservation web page once app-init data arrives. The view model's reservation id is
 * parsed as a Long and substituted into the reservation URL template from the init data, and the
 * result is passed to the activity manager. A missing id, a missing template, a thrown exception
 * and onError all end in the same long toast.
 */
package kr.co.valratec.presentation.mvvm.view

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

class TireAppInitDataListener(
    val activity: TireReservationByVisitSiteActivity,
    val baseActivity: ValratecBaseActivity
    ) : PreloadableDataController.IAppInitDataListener {

    override fun onAppInit(appInitData: AppInitVO) {
        try {
            // toLong throws NumberFormatException for a non-numeric id such as "12a". The catch
            // below turns that into the error toast.
            activity.viewModel.reservationId?.let { id ->
                val reserveIdLong = id.toLong()
                appInitData.urls?.tireUrls?.reservation?.let { reservationUrl ->
                    val url = reservationUrl.replace("{oid}", reserveIdLong.toString())

                    ValratecActivityManager.startReservationWebView(
                        baseActivity,
                        url,
                        reserveIdLong
                    )
                } ?: run {

                    baseActivity.showLongToast(
                        activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page)
                    )
                }
            } ?: run {

                baseActivity.showLongToast(
                    activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page)
                )
            }
        } catch (e: Exception) {

            baseActivity.showLongToast(
                activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page)
            )
            e.printStackTrace()
            // The exception is recorded to Crashlytics after the toast is shown, so the user is
            // told about the failure even if recording fails.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * A failed init load shows the same toast as the other failure paths, but nothing is logged.
     */
    override fun onError() {
        baseActivity.showLongToast(
            activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page)
        )
    }
}
