/*
 * Turns one callback value into an action on the pick-up/delivery reservation screen, with the
 * kind number fixed at construction choosing the action. Kinds 0 and 1 take the clicked View, log
 * an analytics event, and then either submit the reservation or open address input. The other
 * kinds take a Boolean. Every branch works through the activity or its view model.
 */
package app.tire.listeners

import android.view.View
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.presentation.mvvm.view.PaymentAppInitListener
import kr.co.valratec.presentation.mvvm.view.TireReservationByPickUpDeliveryActivity

class ActionCallback(
    val activity: TireReservationByPickUpDeliveryActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as View).also {
                    // 예약 확정 버튼
                    AnalyticsNew.logEventWithActivity(
                        activity,
                        "click_confirm_tire_schedule_pickdel",
                        activity.viewModel.buildReservationParams(TireConstant.TireExchangeFilterType.PICKUP_DELIVERY)
                    )
                    // The event is logged first, so it records the reservation parameters as they
                    // were when confirm was tapped, before submission starts.
                    activity.viewModel.submitPickUpDeliveryReservation()
                }
            }
            1 -> (p1 as View).also {
                // 픽업/딜리버리 예약 정보 주소 입력 화면
                AnalyticsNew.logEventWithActivity(activity, "click_input_tire_pickdel_address", null)
                ValratecActivityManager.startTireAddressInput(
                    activity,
                    TireConstant.TireExchangeFilterType.PICKUP_DELIVERY,
                    activity.viewModel.tireProductInfoForSelectShop
                )
            }
            2 -> (p1 as Boolean).also {
                // True reloads the pick-up/delivery shops. False only resets isLoading, so the
                // loading flag does not stay set.
                if (it)
                    activity.viewModel.fetchPickUpDeliveryShops()
                else
                    activity.viewModel.isLoading.value = false
            }
            else -> (p1 as Boolean).also {
                if (it) {
                    // Any kind above 2 requests app init data only on true. The listener gets the
                    // application's current activity, or this screen when that is null.
                    val currentActivity = ValratecApplication.currentActivity
                    PreloadableDataController.instance.getAppInitData(
                        PaymentAppInitListener(
                            activity,
                            currentActivity ?: activity
                        )
                    )
                }
            }
        }
    }

}
