/*
 * Serves as one callback for many events of the tire address input screen; it receives an untyped
 * value, and caseIndex, fixed at construction, picks the branch. The branches set the toolbar
 * title, flag input as valid, open the address search web view, and compute an input state from
 * which boxes are filled. Others apply that state to the input boxes and enable flags, close or
 * keep the cancel modal, and fill address fields from search results. The type of value differs by
 * branch, so each cast assumes the caller passes the matching type.
 */
package app.listeners

import android.os.Bundle
import android.view.View
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.activity.tire.TireAddressInputActivity
import kr.co.valratec.activity.tire.vm.TireAddressInputViewModel.AddressInputState
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.data.model.beforeV8.platform.TireSearchedAddressInfoVO

class TireAddressInputHandler(val activity: TireAddressInputActivity, val caseIndex: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // Title by exchange filter type
            0 -> {
                // A null filter type returns early; types other than PICKUP_DELIVERY and VISIT
                // leave the title unchanged.
                val exchangeFilterType = value as TireConstant.TireExchangeFilterType? ?: return
                when (exchangeFilterType) {
                    TireConstant.TireExchangeFilterType.PICKUP_DELIVERY -> {
                        val title = activity.getString(R.string.tire_address_input_pickup_delivery_title)
                        activity.binding.tireAddressInputToolbar.setTitle(title)
                    }
                    TireConstant.TireExchangeFilterType.VISIT -> {
                        val title = activity.getString(R.string.tire_address_input_visit_site_title)
                        activity.binding.tireAddressInputToolbar.setTitle(title)
                    }
                    else -> {}
                }
            }
            // Address text changed
            1 -> activity.getViewModel().isValid.value = true
            // Open the address search web view
            2 -> {
                // Only a true value acts. The cast throws on null because Boolean here is
                // non-null.
                val isVisible = value as Boolean
                if (isVisible) {
                    val addressType = activity.getViewModel().selectedAddressType
                    // Nothing opens without a selected address type, since the web view receives
                    // that type as the KEY_TIRE_ADDRESS_INPUT_TYPE extra.
                    if (addressType != null) {
                        val currentTime = System.currentTimeMillis()
                        // The first tap always passes; later taps pass only when strictly more
                        // than debounceMillis has passed since the last accepted tap. Rejected
                        // taps do not move lastClickTime, so a burst of quick taps opens the page
                        // once.
                        if (activity.lastClickTime == null || currentTime - activity.lastClickTime!! > activity.debounceMillis) {
                            activity.lastClickTime = currentTime
                            activity.clearAllFocus()
                            val params = WebViewParams().apply {
                                this.url = WebViewActivity.DAUM_POST_URL
                                this.showBackButton = true
                                this.requestCode = 1029
                                this.extras = Bundle().apply {
                                    putSerializable("KEY_TIRE_ADDRESS_INPUT_TYPE", addressType)
                                }
                            }
                            ValratecActivityManager.startWebViewWithParams(activity, params)
                        }
                    }
                }
            }
            // Compute the address input state
            3 -> {
                val isVisible = value as Boolean
                if (isVisible) {
                    // A null filter type yields NOT_ENOUGH_ALL before any box is checked.
                    activity.getViewModel().inputState.setValue(if (activity.getViewModel().filterType.value != null) {
                        // In pick-up and delivery mode both boxes count. Pick-up filled with
                        // delivery empty gives NOT_ENOUGH_DELIVERY; the reverse gives
                        // NOT_ENOUGH_PICK_UP.
                        if (activity.getViewModel().isPickupDelivery()) {
                            val visitSiteInfoFilled = activity.isAllFilled(activity.binding.tireAddressInputPickUpOrVisitSite)
                            val deliveryInfoFilled = activity.isAllFilled(activity.binding.tireAddressInputDelivery)
                            if (visitSiteInfoFilled && deliveryInfoFilled)
                                AddressInputState.ENOUGH_ALL
                            else if (visitSiteInfoFilled)
                                AddressInputState.NOT_ENOUGH_DELIVERY
                            else if (deliveryInfoFilled)
                                AddressInputState.NOT_ENOUGH_PICK_UP
                            else
                                AddressInputState.NOT_ENOUGH_ALL
                        } else {
                            // In any other mode only the first box is checked, so the result is
                            // ENOUGH_ALL or NOT_ENOUGH_VISIT_SITE.
                            if (activity.isAllFilled(activity.binding.tireAddressInputPickUpOrVisitSite))
                                AddressInputState.ENOUGH_ALL
                            else
                                AddressInputState.NOT_ENOUGH_VISIT_SITE
                        }
                    } else {
                        AddressInputState.NOT_ENOUGH_ALL
                    })
                }
            }
            // Apply the address input state
            4 -> {
                val addressInputState = value as AddressInputState?
                val visitSiteZodeCode = activity.binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputPostNumber
                val visitSiteAddress = activity.binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddress
                val visitSiteDetailAddress = activity.binding.tireAddressInputPickUpOrVisitSite.widgetAddressInputAddressDetail
                // Box states are refreshed before the enable flags. The delivery box is refreshed
                // only in pick-up and delivery mode, and the last argument differs between the two
                // boxes.
                activity.updateInputBoxStates(visitSiteZodeCode, visitSiteAddress, visitSiteDetailAddress, false)
                if (activity.getViewModel().isPickupDelivery()) {
                    val deliveryZodeCode = activity.binding.tireAddressInputDelivery.widgetAddressInputPostNumber
                    val deliveryAddress = activity.binding.tireAddressInputDelivery.widgetAddressInputAddress
                    val deliveryDetailAddress = activity.binding.tireAddressInputDelivery.widgetAddressInputAddressDetail
                    activity.updateInputBoxStates(deliveryZodeCode, deliveryAddress, deliveryDetailAddress, true)
                }
                // ENOUGH_ALL sets both flags true, and NOT_ENOUGH_DELIVERY or NOT_ENOUGH_PICK_UP
                // sets both false. NOT_ENOUGH_VISIT_SITE sets delivery false and pick-up true.
                // NOT_ENOUGH_ALL or null sets delivery false and leaves pick-up as it was.
                if (addressInputState == AddressInputState.ENOUGH_ALL) {
                    activity.getViewModel().isDeliveryEnabled.value = true
                    activity.getViewModel().isPickupEnabled.value = true
                } else {
                    activity.getViewModel().isDeliveryEnabled.value = false
                    when (addressInputState) {
                        AddressInputState.NOT_ENOUGH_DELIVERY, AddressInputState.NOT_ENOUGH_PICK_UP -> activity.getViewModel().isPickupEnabled.value = false
                        AddressInputState.NOT_ENOUGH_VISIT_SITE -> activity.getViewModel().isPickupEnabled.value = true
                        else -> {}
                    }
                }
            }
            // Cancel modal
            5 -> {
                // Both cancel modal branches clear cancelModalShowing. This one logs the leave
                // choice and finishes the activity; the next logs the keeping choice and stays.
                activity.cancelModalShowing = false
                activity.logAnalytics(TireAddressInputActivity.TireAddressInputLogType.CLICK_CANCEL_MODAL_LEAVE)
                activity.finish()
            }
            // Cancel modal
            6 -> {
                activity.cancelModalShowing = false
                activity.logAnalytics(TireAddressInputActivity.TireAddressInputLogType.CLICK_CANCEL_MODAL_KEEPING)
            }
            // Tire Pro
            7 -> {
                // A null value compares unequal, so the notice shows only for the VISIT filter
                // together with the exact string TIRE_PRO.
                val isShowTireProIntro = (value as String?) == "TIRE_PRO"
                val currentExchangeFilterType = activity.getViewModel().filterType.value
                if (currentExchangeFilterType == TireConstant.TireExchangeFilterType.VISIT && isShowTireProIntro) {
                    activity.binding.tireAddressInputNotice.visibility = View.VISIBLE
                } else {
                    activity.binding.tireAddressInputNotice.visibility = View.GONE
                }
            }
            // 배송지 상세 주소
            8 -> {
                // A null text is passed straight to setText.
                val text = value as String?
                activity.binding.tireAddressInputDelivery.widgetAddressInputAddressDetail.setText(text)
            }
            // Pick-up address search result
            9 -> {
                val pickupAddressInfoVO = value as TireSearchedAddressInfoVO? ?: return
                // The skip flag is one-shot: when set, it is consumed and the existing detail text
                // is kept. Otherwise the pick-up detail is cleared before the new result fills the
                // fields.
                if (activity.skipPickUpClear) {
                    activity.skipPickUpClear = false
                } else {
                    activity.clearAddressDetail(TireConstant.AddressType.PICK_UP)
                }
                activity.fillAddressFields(pickupAddressInfoVO)
                // isValid becomes true after filling, as in the text-changed branches, whatever
                // values were filled.
                activity.getViewModel().isValid.value = true
            }
            // Address text changed
            10 -> activity.getViewModel().isValid.value = true
            // Delivery address search result
            11 -> {
                // Uses the same one-shot skip as the pick-up branch, with the delivery flag and
                // the delivery detail.
                val deliveryAddressInfoVO = value as TireSearchedAddressInfoVO? ?: return
                if (activity.skipDeliveryClear) {
                    activity.skipDeliveryClear = false
                } else {
                    activity.clearAddressDetail(TireConstant.AddressType.DELIVERY)
                }
                activity.fillAddressFields(deliveryAddressInfoVO)
                activity.getViewModel().isValid.value = true
            }
            // Address text changed
            12 -> activity.getViewModel().isValid.value = true
            // Visit site address search result
            else -> {
                // Catches every caseIndex other than 0 to 12. A null result returns before any
                // flag is consumed.
                val visitSiteAddressInfoVO = value as TireSearchedAddressInfoVO? ?: return
                if (activity.skipVisitSiteClear) {
                    activity.skipVisitSiteClear = false
                } else {
                    activity.clearAddressDetail(TireConstant.AddressType.VISIT_SITE)
                }
                activity.fillAddressFields(visitSiteAddressInfoVO)
                activity.getViewModel().isValid.value = true
            }
        }
    }
}
