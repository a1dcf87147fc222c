package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * 타이어 목록 VO
 */
data class TireListVO(
    val tires: List<TireItemVO>?
) : ValratecVO()
