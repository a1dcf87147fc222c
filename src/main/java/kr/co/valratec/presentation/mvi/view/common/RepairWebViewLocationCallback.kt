package kr.co.valratec.presentation.mvi.view.common

import com.google.android.gms.maps.model.LatLng

/**
 * Where a one-time location goes once it arrives (null when none came in time): the shop list
 * near it. mode tells which request asked (0 permission result, 1 navigate message).
 */
internal class RepairWebViewLocationCallback(
    private val activity: RepairWebViewActivity,
    private val mode: Int
) : (LatLng?) -> Unit {
    override fun invoke(latLng: LatLng?) {
        activity.navigateToShopList(latLng)
    }
}
