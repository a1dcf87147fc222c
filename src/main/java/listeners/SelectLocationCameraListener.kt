package listeners

import com.google.android.gms.maps.GoogleMap
import kr.co.valratec.activity.estimationrequest.selectlocation.SelectLocationMapActivity
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIPathParams

/**
 * When the map comes to rest, the point under the pin (the camera target) is resolved to an
 * address, the nearby shops and whether repair is offered there.
 */
class SelectLocationCameraListener(
    val activity: SelectLocationMapActivity,
    val map: GoogleMap,
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val target = map.cameraPosition.target
        val params = ValratecAPIPathParams()
        params.put("lat", target.latitude.toString())
        params.put("long", target.longitude.toString())
        params.put("svcType", "repair")
        params.put("korbrandyn", if (activity.isKorBrand) "Y" else "N")
        ValratecAPIClient.instance.reverseGeocode(params, SelectLocationMapActivity.ReverseGeocodeListener(activity))
    }
}
