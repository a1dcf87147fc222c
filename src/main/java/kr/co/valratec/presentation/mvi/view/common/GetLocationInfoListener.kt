/*
 * Turns a one-time location result into a shop-list navigation: either outcome first stops
 * location updates, then calls the supplied callback with the position, or with null when the
 * lookup failed.
 */
package kr.co.valratec.presentation.mvi.view.common

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.LocationController

internal class GetLocationInfoListener(
    private val navigateToShopList: (LatLng?) -> Unit
) : LocationController.OnGetLatLngOneTimeListener {

    override fun onLocationReceived(latLng: LatLng) {
        LocationController.stopUpdates()
        ValratecLog.logDebug("LocationController - onGetLatLng: $latLng")
        navigateToShopList(latLng)
    }

    override fun onLocationFailed() {
        LocationController.stopUpdates()
        navigateToShopList(null)
    }
}
