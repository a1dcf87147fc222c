/*
 * Serves two click targets on the techshop order detail screen, chosen by kind. Kind 0 opens a map
 * of the order's shop and logs an Amplitude event. Any other kind opens the shipment-tracking web
 * view. Clicks do nothing when the needed data is missing.
 */
package app.bridge

import android.view.View
import com.amplitude.api.Amplitude
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.techshop.TechshopUsageHistoryDetailActivity
import kr.co.valratec.model.vo.impl.TechshopOrderDetailVO
import org.json.JSONException
import org.json.JSONObject

/**
 * order supplies the shop and invoice data, and activity is the launch context.
 */
class TechshopOrderClickListener(val order: TechshopOrderDetailVO,val activity: TechshopUsageHistoryDetailActivity,val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            // The map opens only when the shop exists, both coordinates parse as doubles and the
            // shop name is non-blank; pointY is used as latitude and pointX as longitude.
            0 -> {
                val shop = order.shop
                if(shop != null){
                    val pointY = shop.pointY
                    val lat = pointY?.toDoubleOrNull()
                    val pointX = shop.pointX
                    val lng = pointX?.toDoubleOrNull()
                    if (lat != null && lng != null) {
                        // 지도 좌표와 설정된 장소명이 모두 있을 시에
                        if (shop.shopName != null && !shop.shopName.isNullOrBlank()) {
                            ValratecActivityManager.startMapActivity(
                                activity,
                                LatLng(lat, lng),
                                shop.shopName,
                                shop.addressJibun,
                                false
                            )
                            try {
                                val amp = Amplitude.getInstance()
                                val prop = JSONObject()
                                // The event property is read from activity.orderDetail rather than
                                // from order; the !! throws if the activity holds no detail.
                                prop.put("Shopname", activity.orderDetail!!.shop?.shopName)
                                amp.logEvent(null, prop)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
            }
            else -> {
                val moveInvoiceUrl =
                    order.moveInvoiceUrl
                // A null invoice URL makes the click do nothing.
                if (moveInvoiceUrl != null) {
                    val params = TechshopUsageHistoryDetailActivity.ShippingInfoWebViewParams()
                    params.url = moveInvoiceUrl
                    // The tracking page is opened with a back button shown.
                    params.showBackButton = true
                    ValratecActivityManager.startWebViewWithParams(
                        activity,
                        params
                    )
                }
            }
        }
    }

}
