/*
 * Observes reservation-screen values and renders them, with the constructor's type choosing which
 * value this instance expects. The observed values include a completion flag, the bottom sheet
 * state, the shop list, available dates, the clicked shop, the chosen date, the chosen time and a
 * message. Each branch casts the incoming value, so pairing an instance with the wrong kind of
 * value throws. Together the branches keep markers, list rows, the time list and the reservation
 * summary in step with the view model. They rely on shared view model fields such as
 * currentShopPosition, previousShopPosition, selectedTime and bottomSheetState.
 */
package app.tire.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import java.util.Calendar
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.tire.adapter.TireSelectReservationShopListAdapter
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.presentation.mvvm.view.ReservationDateClickListener
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitStoreActivity
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel

/**
 * type 0 to 6 have their own branches; any other value treats the value as a message String.
 */
class ReservationStateObserver(
    val activity: TireReservationByVisitStoreActivity,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val isReservationCompleted = value as Boolean
                // A false value is ignored; only true closes the screen.
                if (isReservationCompleted) {
                    activity.finish()
                }
            }

            1 -> {
                val viewState = value as Int
                // The address info is hidden on every sheet state change, before the mode is
                // handled.
                activity.setAddressInfoVisible(false)
                // A collapsed sheet means the map is showing, so the list icon is shown; every
                // other state shows the map icon.
                if (viewState == BottomSheetBehavior.STATE_COLLAPSED) {
                    activity.binding.imageView.setImageResource(R.drawable.ico_listview_black_36)
                } else {
                    activity.binding.imageView.setImageResource(R.drawable.ico_mapview_black_36)
                }

                if (viewState == BottomSheetBehavior.STATE_COLLAPSED) {
                    AnalyticsNew.logEventWithActivity(activity.mThisActivity, "view_tire_map", null)
                    val selectedTime = activity.viewModel.selectedTime.value
                    
                    // With no time chosen, the marker selection is cleared instead of moved.
                    if (selectedTime == null) {
                        activity.clearSelectedMarker()
                    } else {
                        // Any exception here is swallowed, for example a position outside markers
                        // or a tag that is not a ShopItem. The marker state is left as far as the
                        // steps got.
                        try {
                            val position = activity.viewModel.currentShopPosition
                            position?.let {
                                // 이전 선택된 마커가 있다면 원래 상태로 돌림
                                activity.selectedMarker?.let { marker ->
                                    val model = marker.tag as TireModel.ShopItem
                                    marker.setIcon(activity.createUnselectedMarkerIcon(model))
                                }
                                
                                // 새로 선택된 마커 처리
                                val newMarker = activity.markers[position]
                                val model = newMarker.tag as TireModel.ShopItem
                                newMarker.setIcon(activity.createSelectedMarkerIcon(model))
                                // selectedMarker is updated before the camera moves, so the next
                                // change can reset this marker's icon.
                                activity.selectedMarker = newMarker
                                activity.moveCamera(newMarker.position)
                                activity.showShopInfo(model)
                            }
                        } catch (e: Exception) {
                            // 예외는 무시
                        }
                    }
                } else {
                    Dranodor.app.track("view_tire_shop_list")
                    AnalyticsNew.logEventWithActivity(activity.mThisActivity, "view_tire_shop_list", null)
                    
                    // 이전에 선택된 아이템이 있으면 unselected 상태로 변경
                    val previousSelected = activity.viewModel.previousShopPosition
                    // Only the previous and current rows are rebound, not the whole list; either
                    // one is skipped when null.
                    if (previousSelected != null) {
                        activity.binding.recyclerView.adapter?.notifyItemChanged(previousSelected)
                    }

                    // 새로 선택된 아이템 selected 상태로 변경
                    val currentSelected = activity.viewModel.currentShopPosition
                    if (currentSelected != null) {
                        activity.binding.recyclerView.adapter?.notifyItemChanged(currentSelected)
                    }
                    
                    // The scroll deltas take the view from its current offset to the root's top.
                    // For example, top 0 with scrollY 300 scrolls by -300, and the x delta returns
                    // any horizontal offset to 0.
                    val targetTop = activity.binding.rootLayout.top
                    activity.binding.scrollView.smoothScrollBy(
                        0 - activity.binding.scrollView.scrollX,
                        targetTop - activity.binding.scrollView.scrollY
                    )
                    // After refreshShopListSelection the root's top is read again, and a second
                    // scroll is issued toward that newer value.
                    activity.refreshShopListSelection()
                    val refreshedTop = activity.binding.rootLayout.top
                    activity.binding.scrollView.smoothScrollBy(
                        0 - activity.binding.scrollView.scrollX,
                        refreshedTop - activity.binding.scrollView.scrollY
                    )
                }
            }

            2 -> {
                // The value may be null; null and empty take the same path.
                val shops = value as List<Any>?
                if (shops.isNullOrEmpty()) {
                    // An empty result shows fourthTextView in place of the list.
                    activity.binding.recyclerView.visibility = View.GONE
                    activity.binding.fourthTextView.visibility = View.VISIBLE
                } else {
                    activity.binding.recyclerView.visibility = View.VISIBLE
                    activity.binding.fourthTextView.visibility = View.GONE
                    val adapter =
                        activity.binding.recyclerView.adapter as TireSelectReservationShopListAdapter
                    // The adapter receives the list as an ArrayList of ShopItem, so another list
                    // class fails this cast.
                    adapter.shops = shops as ArrayList<TireModel.ShopItem>
                    adapter.notifyDataSetChanged()
                }

                // Markers are refreshed and onDataLoaded runs for empty and non-empty results
                // alike, with the possibly null list passed through.
                activity.showShopMarkers(shops)
                activity.onDataLoaded()

                // The toast appears only in map mode, since list mode already shows the empty text
                // view.
                if (shops.isNullOrEmpty() &&
                    activity.viewModel.bottomSheetState.value == BottomSheetBehavior.STATE_COLLAPSED
                ) {
                    activity.showShortToast(activity.getString(R.string.no_has_closest_tire_shop_toast_msg))
                }
            }

            3 -> {
                // A null model or null date list returns early, leaving the date view unchanged.
                val listModel = value as TireModel.ReservationAvailableDateList?
                val availableDates = listModel?.availableDates ?: return
                val listener = ReservationDateClickListener(activity)
                // The first active date is preselected, or index 0 when none is active; for
                // example, [inactive, active, active] gives 1.
                val selectedIndex = availableDates.indexOfFirst { it.isActive }
                activity.binding.dateSelectView.setDates(
                    availableDates,
                    if (selectedIndex == -1) 0 else selectedIndex,
                    listener
                )
            }

            4 -> {
                val shopInfo =
                    value as TireReservationByVisitStorePickUpDeliveryViewModel.SelectedShopInfo?
                if (shopInfo == null) return
                // A collapsed sheet is treated as map mode, matching the icon rule above.
                val isMapMode =
                    activity.viewModel.bottomSheetState.value == BottomSheetBehavior.STATE_COLLAPSED
                if (isMapMode) {
                    AnalyticsNew.logEventWithActivity(activity, "click_shop_in_tire_map", null)
                } else {
                    Dranodor.app.track("click_tire_shop")
                    // position is zero-based and the logged sequence is one-based, so position 0
                    // is logged as 1.
                    val itemNumber = shopInfo.position + 1
                    
                    AnalyticsNew.logEventWithActivity(activity, "click_shop_in_tire_shop_list", mapOf(
                        "sequence" to itemNumber
                    ))
                }
                // The shop info screen opens in both modes, with the shop id as a string, the
                // SALES filter, the product info and the selected reservation date.
                ValratecActivityManager.startTireShopInfo(
                    activity,
                    shopInfo.shopId.toString(),
                    TireConstant.TireExchangeFilterType.SALES,
                    activity.viewModel.shopProductInfo,
                    activity.viewModel.selectedReservationDate()
                )
            }

            5 -> {
                val cal = value as Calendar?
                if (cal == null) return
                // A date change drops the chosen shop and time, since they belonged to the
                // previous date.
                activity.viewModel.selectedShop = null
                activity.viewModel.selectedTime.value = null
                activity.clearSelectedMarker()
                // Shops are reloaded only when a location has been chosen.
                if (activity.viewModel.selectedLatLng != null) {
                    activity.loadShopsNearCamera(false)
                }
                // The time list is redrawn for the new date.
                activity.binding.shopListBinding.timeRecycler.adapter?.notifyDataSetChanged()
                activity.updateReservationSummary()
            }

            6 -> {
                val timeItem = value as TireModel.TimeItem?
                if (timeItem?.time == null) return
                activity.refreshShopListSelection()
                activity.updateReservationSummary()
            }

            else -> {
                // The value must be a non-null String, and blank messages show nothing.
                val message = value as String
                if (message.isNotBlank()) {
                    activity.showLongToast(message)
                }
            }
        }
    }
}
