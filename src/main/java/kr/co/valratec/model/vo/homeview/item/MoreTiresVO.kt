/*
 * Tire product record in which only detailPageUrl is required; the name and both prices may be
 * null.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class MoreTiresVO(
    val productName: String?,
    val detailPageUrl: String,
    val frontTirePrice: Int?,
    val rearTirePrice: Int?,
) : ValratecVO()
