/*
 * Reacts to LiveData changes for the pick-up/delivery reservation screen through one Observer
 * whose kind number decides how the untyped value is cast and applied. Messages become long toasts
 * unless blank, and a true flag closes the screen. Date lists fill the date picker, and a selected
 * shop opens its info screen. A new date clears the shop and time and reloads shops, and a time
 * with a value redraws the affected shop rows and the bottom button.
 */
package app.tire.listeners

import androidx.lifecycle.Observer
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import java.util.Calendar
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.tire.adapter.TireSelectReservationShopListAdapter
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.view.TireReservationByPickUpDeliveryActivity
import kr.co.valratec.activity.tire.interface_.OnClickReservationDate
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel

class LiveDataObserver(
    val activity: TireReservationByPickUpDeliveryActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as String?)!!.let {
                if (it.isNotBlank())
                    activity.showLongToast(it)
            }
            1 -> (value as Boolean).let {
                if (it)
                    activity.finish()
            }
            // The picker starts at the first active date, or at index 0 when none is active. For
            // example, dates [inactive, active, active] open at index 1.
            2 -> {
                (value as TireModel.ReservationAvailableDateList?)?.availableDates?.let { dates ->
                    activity.binding.dateSelectView.setDates(
                        list = dates,
                        position = dates.withIndex().firstOrNull { it.value.isActive }?.index
                            ?: 0,
                        // The picked date goes to the view model, as on the visit-store screen that
                        // shares it.
                        onClickListener = object : OnClickReservationDate {
                            override fun onReservationDateClick(
                                position: Int,
                                dateInfo: Calendar,
                                reservationAvailableDateItem: TireModel.ReservationAvailableDateItem
                            ) {
                                activity.viewModel.selectDate(dateInfo, reservationAvailableDateItem)
                            }
                        }
                    )
                }
            }
            3 -> (value as TireReservationByVisitStorePickUpDeliveryViewModel.SelectedShopInfo?)?.let {
                Dranodor.app.track("click_tire_shop")
                // sequence is the one-based list position, so the first shop, at position 0, is
                // logged as 1.
                AnalyticsNew.logEventWithActivity(
                    activity,
                    "click_shop_in_tire_shop_list",
                    mapOf<String, Any?>("sequence" to it.position.plus(1))
                )
                ValratecActivityManager.startTireShopInfo(
                    activity, it.shopId.toString(),
                    TireConstant.TireExchangeFilterType.PICKUP_DELIVERY,
                    activity.viewModel.shopProductInfo, activity.viewModel.selectedReservationDate()
                )
            }

            // A new date invalidates the chosen shop and time. Both are cleared before shops are
            // fetched again, and the bottom button is refreshed after the clearing.
            4 -> (value as Calendar?)?.let {
                activity.viewModel.let { model ->
                    model.selectedShop = null
                    model.selectedTime.value = null
                }
                activity.viewModel.fetchPickUpDeliveryShops()

                activity.updateBottomCtaButton()
            }
            else -> (value as TireModel.TimeItem?)?.let { timeItem ->
                if (timeItem.time != null) {
                    (activity.binding.shopRecyclerView.adapter as TireSelectReservationShopListAdapter).let { adapter ->
                        activity.viewModel.previousShopPosition?.let { adapter.refreshNestedList(it) }
                        // Both the previous and the current shop rows are refreshed, so each
                        // redraws its nested time list. A null position is skipped; for example,
                        // on the first pick only the current row redraws.
                        activity.viewModel.currentShopPosition?.let { adapter.refreshNestedList(it) }
                    }

                    activity.updateBottomCtaButton()
                }
            }
        }
    }

}
