/*
 * Immutable data holder for one tire's specifications and price, extending the legacy ValratecVO
 * base.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class TiresVO(
    val type: String?,
    val tireId: Int?,
    val size: String?,
    val price: Int?,
    val lifespan: Int?,
    val maxSpeed: Int?,
    val maxLoad: Int?
) : ValratecVO()
