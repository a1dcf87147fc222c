/*
 * Handles a one-time location fix. It stores the fix on the activity, stops further updates and
 * asks the server to reverse-geocode the point for repair service, with
 * UserLocationReverseGeocodeListener taking the reply. On failure it shows a toast and also stops
 * updates.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.controller.LocationController
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIPathParams

class CurrentLocationListener(
    private val activity: EstimationRequestActivity
) : LocationController.OnGetLatLngOneTimeListener {
    override fun onLocationReceived(latLng: LatLng) {
        activity.currentLatLng = latLng
        LocationController.stopUpdates()
        val params = ValratecAPIPathParams()
        params.put("long", latLng.longitude.toString())
        params.put("lat", latLng.latitude.toString())
        params.put("svcType", "repair")
        // korbrandyn is "Y" only when myCar is non-null and isDomestic is true, so a missing car
        // sends "N".
        params.put("korbrandyn", if (activity.myCar?.isDomestic == true) "Y" else "N")
        ValratecAPIClient.instance.reverseGeocode(params, UserLocationReverseGeocodeListener(activity, latLng))
    }

    override fun onLocationFailed() {
        activity.showToast("사용자의 위치를 얻어오는데 실패했습니다.")
        LocationController.stopUpdates()
    }

}
