package kr.co.valratec.activity.tire.tireUtils

import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.data.model.beforeV8.platform.TireCompleteAddressVO

object TireUtils {

    /**
     * A null calendar gives an empty string. A non-null week is appended after ", ", e.g. "<date>,
     * <week>".
     */
    fun formatDate(calendar: Calendar?, week: String?): String {

        return if(calendar != null) {
            val sdf = SimpleDateFormat("yyyy.MM.dd")
            val dateString = sdf.format(calendar.time)

            // This result may be null, which is why it falls back to "" here.
            var formattedString = DateUtils.occurAdaptTodayAndTomorrow(2, dateString) ?: ""
            if(week != null) {
                formattedString = "$formattedString, $week"
            }
            formattedString ?: ""
        } else ""
    }

    fun getAllianceName(tireAlliances: List<String>): String? {
        // An unmatched label, an empty list or a null application context gives null.
        return when(selectShopType(tireAlliances)) {
            "T_STATION" -> ValratecApplication.appContext?.getString(R.string.tire_shop_alliance_hankook_tire_official_center)
            "NEXT_LEVEL" -> ValratecApplication.appContext?.getString(R.string.tire_shop_alliance_nexen_tire_official_center)
            "TIRE_PRO" -> ValratecApplication.appContext?.getString(R.string.tire_shop_alliance_kumho_tire_official_center)

            else -> null
        }
    }

    /**
     * 브랜드 + 지점 라벨을 가지고 있는 경우, 지점 label을 출력한다.
     * 라벨 종류를 판별한다.
     * 3개 미만이을 경우, 0번 index값으로 고정시키고
     * 3개 이상의 라벨 중 브랜드 관련 라벨 제거한다.
     *
     */
    fun selectShopType(labels: List<String>): String? {

        var typeLabelIdx = 0
        // Lists of one or two labels always use index 0. With three or more, the first label other
        // than "VALRATEC" wins, e.g. ["VALRATEC","VALRATEC","T_STATION"] gives "T_STATION". If every
        // label is "VALRATEC", index 0 stays. An empty list gives null.
        if(labels.size > 2) {
            // 브랜드 라벨 전부 확인 후, '카독 제휴'를 뺀 라벨 출력
            for (labelIdx in labels.indices) {
                if (labels[labelIdx] != "VALRATEC") {
                    typeLabelIdx = labelIdx
                    break
                }
            }
        }
        return labels.getOrNull(typeLabelIdx)
    }

    /**
     * 저장된 주소 불러오기
     * 파라미터로 받은 주소 타입 별로 저장된 주소가 있다면 이를 불러옴
     */
    fun loadAddress(
        addressPref: Preference<String?>
    ): TireCompleteAddressVO? {

        var savedAddrName: TireCompleteAddressVO? = null

        // A missing value and JSON that cannot be parsed both give null.
        try {
            savedAddrName =
                PreferenceUtil.getValue(addressPref, null)?.let {
                    Gson().fromJson(
                        it,
                        TireCompleteAddressVO::class.java
                    )
                }
        } catch (e: Exception) {
        }

        return savedAddrName
    }

    /**
     * 주소 저장하기
     * - 주소 타입 별 Preference에 주소를 JSON으로 저장
     */
    @JvmStatic
    fun saveCompleteAddress(addressVO: TireCompleteAddressVO) {
        // Any failure is swallowed, and then nothing is written.
        try {
            val addressJson = Gson().toJson(addressVO)
            // This when is exhaustive over AddressType, so each type maps to exactly one
            // preference key. A new type needs a branch here.
            val addrPref = when(addressVO.addressType) {
                TireConstant.AddressType.VISIT_SITE -> Preference.tireReservationAddressSiteVisit
                TireConstant.AddressType.PICK_UP -> Preference.tireReservationAddressPickUp
                TireConstant.AddressType.DELIVERY -> Preference.tireReservationAddressDelivery
            }

            PreferenceUtil.putValue(addrPref, addressJson.toString())
        } catch (e: Exception) {
        }
    }
}
