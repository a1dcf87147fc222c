package kr.co.valratec.model.vo.myrequests.item

/**
 * 예약 정보에 따른 Event 객체입니다.
 *
 * @property start     - ex) "2020-10-26 00:00:00"
 * @property categories - 예약 구분 항목 목록입니다.
 */


data class Event (
    val start: String,
    val categories: List<Category>
)
