/*
 * Reacts to LiveData changes on the tire detail activity, where kind picks how the value is read:
 * as a toast message, as a finish flag, or as a bare trigger for logging the product view. The
 * logging branch ignores the value and reads the view model's logProperty, sending one event to
 * the Dranodor tracker and a second to AnalyticsNew with the same product fields as strings.
 */
package app.tire.listeners

import androidx.lifecycle.Observer
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import io.dranodor.sdk.common.Event
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.presentation.mvvm.view.TireDetailActivity

/**
 * Observer for the tire detail screen; [kind] selects which LiveData it handles.
 */
class TireDetailLogObserver(
    val activity: TireDetailActivity,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a non-null String, since the cast throws on anything else;
                // blank messages show no toast.
                if ((value as String).isNotBlank()) activity.showLongToast(value)
            }

            1 -> {
                // The value must be a non-null Boolean; false leaves the activity open.
                if (value as Boolean) activity.finish()
            }

            else -> {
                // When logProperty has not loaded, neither event is sent for this change.
                val logProperty =
                    activity.viewModel.logProperty.value ?: return
                // product_price is always sent empty, and booleans go to Dranodor as they are.
                Dranodor.app.track(
                    Event.builder("view_tire_product_information")
                        .property("brand_name", logProperty.brandName)
                        .property("product_name", logProperty.productName)
                        .property("supplier_name", logProperty.supplier)
                        .property("product_price", "")
                        .property("product_flag", logProperty.productFlag)
                        .property("tire_size_all", logProperty.tireSizeAll)
                        .property("tire_size_front", logProperty.tireSizeFront)
                        .property("tire_size_rear", logProperty.tireSizeRear)
                        .property("pickdel_service", logProperty.pickDelService)
                        .property("today_service", logProperty.todayService)
                        .property("visiting_service", logProperty.visitingService)
                        .build(),
                )
                // Nullable tire sizes and the product flag are added only when present, so a
                // missing value leaves its key out; mycarId is sent as text.
                AnalyticsNew.logEventWithActivity(
                    activity = activity,
                    key = "view_tire_product_in_detail",
                    map = mutableMapOf<String, String?>().apply {
                        put("brand_name", logProperty.brandName)
                        put("instant_purchase", logProperty.instantPurchaseYN)
                        put("mycar_id", logProperty.mycarId.toString())
                        put("product_name", logProperty.productName)
                        put("rental_purchase", logProperty.rentalPurchaseYN)
                        put("productGroupKey", logProperty.productGroupKey)
                        if (logProperty.tireSizeAll != null) put("tire_size_all", logProperty.tireSizeAll ?: "")
                        if (logProperty.tireSizeFront != null) put("tire_size_front", logProperty.tireSizeFront ?: "")
                        if (logProperty.tireSizeRear != null) put("tire_size_rear", logProperty.tireSizeRear ?: "")
                        put("supplier", logProperty.supplier)
                        if (logProperty.productFlag != null) put("product_flag", logProperty.productFlag ?: "")
                        // Booleans become "Y" or "N" here, for example visitingService true is
                        // sent as "Y".
                        put("visiting_service", if (logProperty.visitingService) "Y" else "N")
                        put("pickdel_service", if (logProperty.pickDelService) "Y" else "N")
                        put("today_service", if (logProperty.todayService) "Y" else "N")
                    },
                )
            }
        }
    }
}
