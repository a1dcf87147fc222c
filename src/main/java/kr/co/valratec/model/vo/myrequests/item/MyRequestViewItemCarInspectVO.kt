package kr.co.valratec.model.vo.myrequests.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/** "carInspect": 자동차 검진 리퀘스트 정보입니다. */

data class MyRequestViewItemCarInspectVO (
    val oid : String,   // 예약번호
    val schdate: String, //예약일
    val schtime :String,  //예약시간
    val statuscode:String, //상태코드
    val pickupAddr:String, //주소
    val addrDetail:String, //상세주소
    val deleted:String, //삭제여부
) : ValratecVO()
