package kr.co.valratec.model.vo.myrequests.item

/**
 * 예약 구분 항목입니다.
 * @property displayLabel - 실제 표시될 값입니다.
 */

data class Category (
    val displayLabel: String
)
