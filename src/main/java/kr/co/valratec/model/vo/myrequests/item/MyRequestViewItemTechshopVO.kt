package kr.co.valratec.model.vo.myrequests.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Yn flags are strings, and the two service-type review flags may be null. Changing order_type
 * changes equals and hashCode.
 */
data class MyRequestViewItemTechshopVO(
    val oid: String,
    val dttm: String,
    val svc_date: String,
    val svc_time: String,
    val statuscode: String,
    val productName: String,
    val packageDesc: String,
    val shopname: String,
    val showReviewButtonYn: String,  // 리뷰 작성 버튼을 노출할 지 말지를 체크하기 위한 값
    val shopReviewedYn: String,  // 전체 업체 리뷰를 작성했는 지
    val activeSvcTypeReviewYn: String?,  // 신청한 서비스 타입 리뷰를 입력할 수 있는 지
    val svcTypeReviewedYn: String?,  // 신청한 서비스 타입 리뷰를 작성했는 지
    val mt_user_key: String,
    var order_type: String
) : ValratecVO()
