package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Every field is a nullable val that starts as null, so Kotlin code never assigns one. Anyone
 * reading a field must handle null.
 */
class EstimationRequestVO: ValratecVO() {
    /**
     * 해당 견적 요청이 추가된 날짜
     */
    val regdttm: String? = null
    /**
     * 견적 서비스에 대한 P.K
     */
    val reqid: String? = null
    /**
     * 사용자 키
     */
    val userkey: String? = null
    /**
     * 프로모션 할인 라벨의 Code
     */
    val promotioncode: String? = null
    /**
     * 보험사명
     */
    val insurance: String? = null
    /**
     * 차종명
     */
    val carbrandname: String? = null
    /**
     * 사고 위치
     */
    val locations: List<UserLocationVO>? = null
    /**
     * 차량 번호 
     */
    val platenum: String? = null
    /**
     * 현재 상태
     */
    val statuscode: String? = null
    /**
     * 견적 요청전송 할 Phone Number
     */
    val phonenumber: String? = null
    /**
     * 첨부 이미지 파일 목록
     */
    val files: List<ImageInfoVO>? = null
    /**
     * 견적 과정의 Max의 Set
     */
    val maxstatuscode: String? = null
    /**
     * 삭제유무
     */
    val deleted: String? = null
    /**
     * 해당 견적 요청이 마지막으로 사용된 날짜
     */
    val moddttm: String? = null

    // used by PostEstimationListener
    /** "Y" when the requesting car is of a domestic brand. */
    val korbrandyn: String? = null

    // used by activity/estimation/box (request detail, warranty card)
    val cardesc: String? = null
    val etcdesc: String? = null
    val user_car: UserCar? = null
    val parts: List<Part>? = null
    val pickupyn: String? = null
    val rentcaryn: String? = null

    /** A damaged part named in the request. */
    class Part : ValratecVO() {
        val name: String = ""
    }

    /** The car the request was made for. */
    class UserCar : ValratecVO() {
        val platenum: String? = null
        val brandnameko: String? = null
        val year: String? = null
        val submodelName: String? = null
    }
}
