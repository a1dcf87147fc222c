package kr.co.valratec.presentation.mvi.view.common

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.LocationController

/**
 * Unregisters the one-time location callback before passing either outcome on to the wrapped
 * listener.
 */
internal class GetLocationListener(
    private val listener: LocationController.OnGetLatLngOneTimeListener
) : LocationController.OnGetLatLngOneTimeListener {

    override fun onGetLatLng(latLng: LatLng) {
        LocationController.getInstance().removeLatLngCallback()
        ValratecLog.logDebug("LocationController - onGetLatLng: $latLng")
        listener.onGetLatLng(latLng)
    }

    override fun onTimeout() {
        LocationController.getInstance().removeLatLngCallback()
        listener.onTimeout()
    }
}
