package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

/**
 * 타이어 응답 VO
 */
data class TireResponseVO(
    val error: ErrorVO? = null,
    val result: TireListVO? = null
) : ValratecVO()
