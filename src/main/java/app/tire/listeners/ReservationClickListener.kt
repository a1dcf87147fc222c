/*
 * Handles clicks on the visit-store reservation screen, with the constructor's type choosing one
 * action per instance. The actions close the screen, flip the bottom sheet between list and map,
 * search again around the current map centre, or hide or show the address info. The sheet's state
 * is read from and written to the behavior behind binding.scrollView, which the other listeners
 * also read.
 */
package app.tire.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitStoreActivity

/**
 * type 0 to 3 have their own branches; every other value shows the address info.
 */
class ReservationClickListener(
    val activity: TireReservationByVisitStoreActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Only STATE_EXPANDED counts as list mode, so any other state, including dragging
                // or settling, leads to expanding the sheet.
                val isExpanded =
                    BottomSheetBehavior.from(activity.binding.scrollView).state == BottomSheetBehavior.STATE_EXPANDED
                if (isExpanded) {
                    AnalyticsNew.logEventWithActivity(activity.mThisActivity, "click_view_tire_map", null)
                    // Each click flips the state, and the logged event names the view being
                    // switched to.
                    BottomSheetBehavior.from<View>(activity.binding.scrollView)
                        .state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    AnalyticsNew.logEventWithActivity(activity.mThisActivity, "click_view_tire_list", null)
                    BottomSheetBehavior.from<View>(activity.binding.scrollView)
                        .state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            2 -> {
                AnalyticsNew.logEventWithActivity(activity, "click_rebrowse_in_tire_map", null)
                // The rebrowse button is hidden at once, whether or not the search can run.
                view.visibility = View.GONE
                // The safe call yields null when googleMap is null, which takes the toast branch.
                val position = activity.googleMap?.cameraPosition
                if (position != null) {
                    // Markers are cleared only when a camera target exists, so when it is missing
                    // the old markers stay on the map.
                    activity.clearMarkers()
                    activity.moveToLocation(false, position.target)
                } else {
                    activity.showLongToast("요청하신 위치 정보를 가져오지 못했습니다. 지도를 움직여 다시 시도 해주세요.")
                }
                // Shop info is hidden in both outcomes.
                activity.hideShopInfo()
            }

            3 -> {
                activity.setAddressInfoVisible(false)
            }

            else -> {
                // Reached for any type outside 0 to 3.
                AnalyticsNew.logEventWithActivity(activity, "click_info_icon_in_tire_shop_list", null)
                activity.setAddressInfoVisible(true)
            }
        }
    }
}
