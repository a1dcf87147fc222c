/*
 * Last step of locating the user, which sets the saved spot as the activity's location at index 0
 * when it lies in the service region. The address id and user location id come from this response,
 * while the address text and the region flag come from the earlier reverse-geocode response. A
 * null result, a missing id or an error shows a failure toast. A spot outside the region clears
 * the first location text.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.model.vo.impl.CreateUserLocationResponseV2VO
import kr.co.valratec.model.vo.impl.ReverseGeocodeResponseV2VO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

class UserLocationSaveListener(
    private val activity: EstimationRequestActivity,
    private val response: ReverseGeocodeResponseV2VO,
    private val latLng: LatLng
) : ValratecAPIClientCore.APIClientListener<Any?> {
    override fun onSuccess(obj: Any?) {
        val resultVO = obj as CreateUserLocationResponseV2VO?
        resultVO?.result?.let { it ->
            if (it.address_id == null || it.user_location_id == null) {
                activity.showToast("유저 위치 설정에 실패했습니다.")
                return
            }
            // A null result or a null isServiceRegion is treated the same as being outside the
            // region.
            if (this.response.result?.isServiceRegion == true) {
                activity.setLocation(
                    0, SelectedLocation(
                        it.address_id.toInt(),
                        this.response.result?.reverse_geocoded_address.orEmpty(),
                        this.latLng.longitude.toString(),
                        this.latLng.latitude.toString(),
                        it.user_location_id
                    )
                )
            } else {
                activity.binding.estimationReqFirstLocationText.setText("")
            }
        } ?: run {
            activity.showToast("유저 위치 설정에 실패했습니다.")
        }
    }

    override fun onError(error: ValratecAPIError) {
        ValratecLog.logError("ERROR: postUserLocation failed: ${error.errorMessage}")
        activity.showToast("유저 위치 설정에 실패했습니다.")
    }
}
