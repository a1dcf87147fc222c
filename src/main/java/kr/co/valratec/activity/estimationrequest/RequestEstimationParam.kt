/*
 * Builds the parameter set for submitting an estimation request, reading everything from the
 * activity's current state inside the constructor. Values such as photos, description, car, chosen
 * locations, options, promotion code, phone number, optional shop and origin coordinates, and the
 * repair part codes are put under the keys the server expects.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.constant.RepairAreaFilterCode
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData

import org.apache.commons.lang3.StringUtils

/** 신청 접수 전송용 파라미터 */
class RequestEstimationParam(activity: EstimationRequestActivity) : ValratecAPIRequestData() {

    // #region Constructor

    init {
        put("userkey", UserController.getUserKey())
        put("fileid", activity.photoUris)
        put("etcdesc", activity.binding.estimationReqDescriptionEdit.text.toString().trim())
        // checkNotNull throws IllegalStateException when no car is selected, so the request cannot
        // be built without one.
        put("userCarId", checkNotNull(activity.myCar).carIdLegacy.toString())
        put(
            "user_location_ids",
            activity.selectedLocations.mapNotNull { it?.userLocationId }.toMutableList()
        )

        //  Common Parameters
        put("repair_outside_yn", "Y")
        put("repair_inside_yn", "N")
        put("pickupyn", activity.pickupSelected) // 픽업정비
        put("rentcaryn", activity.rentSelected) // 렌트카
        // A null or blank target is sent as an empty string.
        put("insurance", if (activity.insuranceTarget.isNullOrBlank()) "" else activity.insuranceTarget) // 보험처리 대상
        put("cashyn", activity.insuranceExempt) // 현금사용
        put("promotioncode", activity.promotionCode) // 프로모션 코드
        // Dashes are removed, so "12-34" becomes "1234"; a null number stays null.
        put("phonenumber", activity.phoneNumber?.replace("-", ""))
        // Shop ids of zero or below are not sent at all.
        if (activity.shopId > 0) put("shopid", activity.shopId.toString()) // 업체 ID

        if (StringUtils.isNotEmpty(null)) put("wnestauthcode", null)
        if (StringUtils.isNotEmpty(null)) put("wnestenv", null)

        //  원위치 정보 있는 경우에만 제출
        activity.originalLocationData?.let { location ->
            put("origin_coord_gps_x", location.origin_coord_gps_x)
            // These keys are only present when origin data exists.
            put("origin_coord_gps_y", location.origin_coord_gps_y)
            put("origin_address_id", location.origin_address_id)
        }

        val requestAreaCodes = activity.pendingLocationIds
        // With no pending areas, the "parts" key is omitted entirely.
        if (requestAreaCodes.isNotEmpty()) {
            put(
                "parts",
                StringBuilder().run {
                    requestAreaCodes.forEachIndexed { index, areaCode ->
                        val code = RepairAreaFilterCode.getCode(areaCode.toString().toInt())
                        // Every code except the last gets a trailing comma, so codes A and B give
                        // "A,B". Any area whose toString is not an integer makes toInt throw.
                        append(if (index < requestAreaCodes.size - 1) "$code," else code)
                    }
                    this.toString()
                }
            )
        }
    }

    // #endregion
}
