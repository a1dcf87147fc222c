/*
 * Request body for the estimation PUT. updatetype is always set. reqbooking and modifybookbyuser
 * add the phone, the date and the pickup area, all read from the activity fields when the object
 * is built. cancelbookbyuser sends only the type.
 */
package kr.co.valratec.activity.estimation

import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import org.apache.commons.lang3.StringUtils

internal class ReservationUpdateData(activity: ReservationActivity, type: String?) : ValratecAPIRequestData() {
    init {
        put("updatetype", type)

        if (StringUtils.equals(type, "reqbooking") || StringUtils.equals(type, "modifybookbyuser")) {
            //예약 요청 또는 예약 수정 시 예약 정보 추가
            val phoneNumber = activity.phoneEdit.text.toString()
            put("bookmobile", phoneNumber)

            val dateTimeText = activity.dateText.text.toString()
            val arDateFormat = "yyyy.MM.dd HH:mm"
            val apiDateFormat = "yyyy-MM-dd HH:mm:ss"
            // Converts from the screen's "yyyy.MM.dd HH:mm" form to the "yyyy-MM-dd HH:mm:ss" form
            // sent to the API.
            val apiDateTimeText = ConvertUtil.convertDateFormat(dateTimeText, arDateFormat, apiDateFormat)
            put("bookdttm", apiDateTimeText)

            val pickupArea = activity.areaEdit.text.toString()
            // The area is sent even when empty, since validateInputs does not require it.
            put("pickuparea", pickupArea)
        }
    }
}
