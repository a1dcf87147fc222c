package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * 타이어 아이템 VO
 */
data class TireItemVO(
    val trimId: String,
    val trimName: String,
    val trimPrice: String?,
    val frontWidth: String,
    val frontRatio: String,
    val frontInch: String,
    val rearWidth: String,
    val rearRatio: String,
    val rearInch: String
) : ValratecVO()
