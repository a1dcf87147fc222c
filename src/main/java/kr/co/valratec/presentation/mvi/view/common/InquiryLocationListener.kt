/*
 * Answers a pending location request from the web page. The outcome is written as the response of
 * the JS payload and sent back to the activity's web view, and then the activity's pending payload
 * is cleared.
 */
package kr.co.valratec.presentation.mvi.view.common

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.controller.LocationController
import kr.co.valratec.model.vo.impl.RepairWebViewData

internal class InquiryLocationListener(
    private val payload: RepairWebViewData.LocationPayload,
    private val jsPayload: RepairWebViewData.JSInterfacePayload,
    private val activity: RepairWebViewActivity
) : LocationController.OnGetLatLngOneTimeListener {

    override fun onLocationReceived(latLng: LatLng) {
        payload.location = RepairWebViewData.Location(latLng.latitude, latLng.longitude)
        jsPayload.response = payload
        RepairWebViewActivity.sendToWeb(activity.binding.repairWebView, jsPayload)
        activity.pendingPayload = null
    }

    /**
     * The payload keeps the location it was built with, so the page gets the permission state
     * without a new position.
     */
    override fun onLocationFailed() {
        jsPayload.response = payload
        RepairWebViewActivity.sendToWeb(activity.binding.repairWebView, jsPayload)
        activity.pendingPayload = null
    }
}
