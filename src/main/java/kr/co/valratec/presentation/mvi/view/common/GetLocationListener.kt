/*
 * Wraps another one-time location listener so that location updates are stopped before its result
 * is passed on; a received position is also logged, while a failure is forwarded as it is.
 */
package kr.co.valratec.presentation.mvi.view.common

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.LocationController

internal class GetLocationListener(
    private val listener: LocationController.OnGetLatLngOneTimeListener
) : LocationController.OnGetLatLngOneTimeListener {

    override fun onLocationReceived(latLng: LatLng) {
        LocationController.stopUpdates()
        ValratecLog.logDebug("LocationController - onGetLatLng: $latLng")
        listener.onLocationReceived(latLng)
    }

    override fun onLocationFailed() {
        LocationController.stopUpdates()
        listener.onLocationFailed()
    }
}
