/*
 * Turns one callback of the visit-store reservation screen into an action, with the integer type
 * fixed at construction choosing the branch on every call. The argument is cast to what the chosen
 * branch expects: an address load state, a Boolean init flag, a ValratecDialog or a View. A
 * mismatched type and argument therefore throws ClassCastException. Each branch works through the
 * activity's binding, viewModel and location fields, so the class holds no state of its own beyond
 * the activity and the type.
 */
package app.tire.listeners

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.presentation.mvvm.view.AppInitListener
import kr.co.valratec.presentation.mvvm.view.TireReservationByVisitStoreActivity
import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * type is read on every invoke; 0 to 3 have their own branches and any other value, negatives
 * included, falls to the reservation-submit branch.
 */
class ReservationActionFunction(
    val activity: TireReservationByVisitStoreActivity,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val loadState =
                    p1 as TireReservationByVisitStorePickUpDeliveryViewModel.TireShopAddressLoadState
                // The current-location text is set only on LOAD_SUCCESS, and before the state is
                // applied, so the success state renders with the address name already in place.
                if (loadState == TireReservationByVisitStorePickUpDeliveryViewModel.TireShopAddressLoadState.LOAD_SUCCESS) {
                    activity.binding.addressView.setUIStoreVisitCurrentLocation(activity.viewModel.addressName)
                }
                // The load state is applied for every value, including failures.
                activity.binding.addressView.setUIStoreVisitByState(loadState)
            }

            1 -> {
                val isInitialized = p1 as Boolean
                if (isInitialized) {
                    // Falls back to this activity when the application reports no current
                    // activity, so AppInitListener always gets a non-null second argument.
                    val valratecActivity = ValratecApplication.currentActivity ?: activity
                    PreloadableDataController.instance
                        .getAppInitData(AppInitListener(activity, valratecActivity))
                }
            }

            2 -> {
                // The cast only checks the argument's type; the dialog itself is not used, and a
                // non-dialog argument throws.
                p1 as ValratecDialog
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" scheme with the app's own package name points the
                // application-details settings screen at this app.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task rather than on
                // this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }

            3 -> {
                p1 as View
                AnalyticsNew.logEventWithActivity(activity, "click_current_location_in_tire_map", null)
                // Cleared before the permission check, so both the grant path and the
                // already-granted path treat the location as user-requested.
                activity.useDefaultLocation = false
                if (!activity.hasLocationPermission()) {
                    // The request flag is set before the request is launched; only fine location
                    // is asked for, and the result arrives through locationPermissionLauncher.
                    activity.locationPermissionRequested = true
                    PermissionUtil.requestPermissions(
                        activity.mThisActivity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        activity.locationPermissionLauncher
                    )
                } else {
                    // My-location display is enabled before the user location is requested.
                    activity.enableMyLocation()
                    activity.requestUserLocation()
                }
            }

            else -> {
                p1 as View
                // An expanded sheet means the list is showing, so the event name tells list from
                // map. Dranodor tracks only the list case.
                val isExpanded =
                    BottomSheetBehavior.from(activity.binding.scrollView).state == BottomSheetBehavior.STATE_EXPANDED
                if (isExpanded) {
                    Dranodor.app.track("click_tire_shop_selection")
                }
                // The event parameters come from buildReservationParams with the SALES filter, and
                // the event is logged before submission starts.
                AnalyticsNew.logEventWithActivity(
                    activity, if (isExpanded) {
                        "click_confirm_tire_schedule_in_shoplist"
                    } else {
                        "click_confirm_tire_schedule_in_map"
                    }, activity.viewModel.buildReservationParams(
                        TireConstant.TireExchangeFilterType.SALES
                    )
                )
                // Submission is the last step, after both tracking calls.
                activity.viewModel.submitVisitStoreReservation()
            }
        }
    }
}
