/*
 * Answers a web getLocation request once the one-time lookup ends, by setting the location payload
 * as the response and sending it back to the page.
 */
package kr.co.valratec.presentation.mvi.view.common

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.controller.LocationController
import kr.co.valratec.model.vo.impl.RepairWebViewData

class RepairWebViewLocationListener(
    private val locationPayload: RepairWebViewData.LocationPayload,
    private val jsPayload: RepairWebViewData.JSInterfacePayload,
    private val activity: RepairWebViewActivity
) : LocationController.OnGetLatLngOneTimeListener {
    override fun onLocationReceived(latLng: LatLng) {
        locationPayload.location = RepairWebViewData.Location(latLng.latitude, latLng.longitude)
        jsPayload.response = locationPayload
        RepairWebViewActivity.sendToWeb(activity.binding.repairWebView, jsPayload)
    }

    /**
     * On failure the location keeps its earlier value, which is null when the getLocation handler
     * built it.
     */
    override fun onLocationFailed() {
        jsPayload.response = locationPayload
        RepairWebViewActivity.sendToWeb(activity.binding.repairWebView, jsPayload)
    }
}
