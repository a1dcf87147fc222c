/*
 * Receives a one-shot location result in the permission flow and turns it into a FetchLocationCode
 * intent. That intent carries the parked navigation intent as nextIntent, with coordinates on
 * success and without them on failure. Both paths call LocationController.stopUpdates before
 * forwarding.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.LocationController
import kr.co.valratec.presentation.mvi.intent.MviIntent

class LocationLatLngListener(
    private val onLocation: (MviIntent) -> Unit,
    private val pendingIntentState: MutableState<MviIntent?>,
) : LocationController.OnGetLatLngOneTimeListener {
    override fun onLocationReceived(latLng: LatLng) {
        LocationController.stopUpdates()
        ValratecLog.logDebug("LocationController - onGetLatLng: ${latLng}")

        val locIntent = MviIntent.FetchLocationCode(
            latitude = latLng.latitude,
            longitude = latLng.longitude,
            nextIntent = pendingIntentState.value
        )
        onLocation(locIntent)
    }

    override fun onLocationFailed() {
        LocationController.stopUpdates()
        // The parked intent still moves forward when the location is unavailable, just without
        // coordinates.
        val locIntent = MviIntent.FetchLocationCode(nextIntent = pendingIntentState.value)
        onLocation(locIntent)
    }
}
