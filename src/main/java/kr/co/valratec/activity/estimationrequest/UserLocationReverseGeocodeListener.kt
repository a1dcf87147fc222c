/*
 * Second step of locating the user, after CurrentLocationListener. A reverse-geocode response with
 * a non-null result leads to posting the same coordinates for repair service, handled by
 * UserLocationSaveListener together with this response. Otherwise the first location text is
 * cleared, and a request error only shows a toast.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.model.vo.impl.ReverseGeocodeResponseV2VO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

class UserLocationReverseGeocodeListener(
    private val activity: EstimationRequestActivity,
    private val latLng: LatLng
) : ValratecAPIClientCore.APIClientListener<Any?> {
    override fun onSuccess(obj: Any?) {
        // The cast is nullable, so a null response falls to the else branch, but a response of any
        // other type would throw here.
        val response = obj as ReverseGeocodeResponseV2VO?
        // 역대오 결과가 정상이면 유저 위치를 전송한다.
        if (response != null && response.result != null) {
            val requestData = ValratecAPIRequestData()
            requestData.put("lat", latLng.latitude.toString())
            requestData.put("long", latLng.longitude.toString())
            requestData.put("svc_type", "repair")
            ValratecAPIClient.instance.postUserLocation(requestData, UserLocationSaveListener(activity, response, latLng))
        } else {
            activity.binding.estimationReqFirstLocationText.setText("")
        }

    }

    override fun onError(error: ValratecAPIError) {
        activity.showToast("유저 위치 설정에 실패했습니다.")
    }
}
