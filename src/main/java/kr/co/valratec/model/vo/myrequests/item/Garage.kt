package kr.co.valratec.model.vo.myrequests.item

/**
 * "garage": 서비스센터 정보입니다.
 * @property name       - 이름입니다.
 */

data class Garage (
    val name: String
)
