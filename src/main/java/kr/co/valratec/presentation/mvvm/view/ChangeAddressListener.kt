/*
 * Logs an analytics event, then sends a change-address tap on the pick-up/delivery screen to the
 * address input screen with the screen's product info for shop selection.
 */
package kr.co.valratec.presentation.mvvm.view

import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.tire.interface_.OnClickChangeAddress
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.constant.AnalyticsNew

class ChangeAddressListener(
    private val activity: TireReservationByPickUpDeliveryActivity
) : OnClickChangeAddress {
    override fun onAddressFilterChanged(filterType: TireConstant.TireExchangeFilterType) {
        AnalyticsNew.logEventWithActivity(activity, "click_change_address_in_pickdel", null)
        val productInfo = activity.viewModel.tireProductInfoForSelectShop
        // The filter argument is ignored, and pick-up/delivery is always passed.
        ValratecActivityManager.startTireAddressInput(activity, TireConstant.TireExchangeFilterType.PICKUP_DELIVERY , productInfo)
    }
}
