package kr.co.valratec.model.vo.myrequests

import com.google.gson.internal.LinkedTreeMap

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemCarInspectVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemConnectVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemGarageVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemRepairVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTechshopVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTireVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemWashVO

/**
 * 마이 리퀘스트 조회 API, "웹뷰 정보 보내기 API" 입니다.
 *
 * @property service          - "carInspect", "connectBattery", "tire", "connectInsurance", "techshop", "wash", "garage" 등 구분자
 * @property item             - [service]에 따라 MyRequestViewItem~~VO 형태로 변환하여 사용합니다.
 * getItemTreeMap()은 순수한 LinkedTreeMap 형태를 돌려줍니다. 별도로 목표 Model에 넣기 직전만 별도로 가공하도록 합니다.
 */

data class MyRequestViewVO(

    val service: String,

    private var item: LinkedTreeMap<String, *>

) : ValratecVO() {

    fun setItem(vo: ValratecVO) {
        // Goes to JSON and back so item holds the same plain map shape as the string overload
        // gives, never the typed object.
        val temp = fromJson(vo.toJson(), LinkedTreeMap::class.java)
        item  = temp as LinkedTreeMap<String, *>
    }

    fun setItem(jsonString: String) {
        val temp = fromJson(jsonString, LinkedTreeMap::class.java)
        item  = temp as LinkedTreeMap<String, *>
    }

    fun getItem(): ValratecVO? {
        // connectBattery and connectInsurance share one item shape; any unlisted service yields
        // null rather than an error.
        return when (service) {
            "techshop" -> fromMap(item, MyRequestViewItemTechshopVO::class.java)
            "wash" -> fromMap(item, MyRequestViewItemWashVO::class.java)
            "carInspect" -> fromMap(item, MyRequestViewItemCarInspectVO::class.java)
            "connectBattery" -> fromMap(item, MyRequestViewItemConnectVO::class.java)
            "connectInsurance" -> fromMap(item, MyRequestViewItemConnectVO::class.java)
            "tire" -> fromMap(item, MyRequestViewItemTireVO::class.java)
            "garage" -> fromMap(item, MyRequestViewItemGarageVO::class.java)
            "repair" -> fromMap(item, MyRequestViewItemRepairVO::class.java)
            else -> null
        }
    }

    /**
     * Hands back the stored map itself, so a caller's changes alter what getItem() converts later.
     */
    fun getItemTreeMap(): LinkedTreeMap<String, *> {
        return item
    }

}

/*
"techshop": 테크샵 서비스 정보

"wash": 세차 서비스 정보

"carInspect": 자동차 검진 리퀘스트 정보

"connectInsurance": 보험사 연결요청 정보

"connectBattery": 배터리 추천요청 정보

"tire": 타이어 서비스 정보

"garage": 서비스센터 정보
*/
