/*
 * Holds one wash equipment product for the home view; every field is non-null, and both prices are
 * strings that need parsing before any arithmetic.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemWashEpuipmentsVO(
    val id: String,
    val category: String,
    val name: String,
    val imgUrl: String,
    val link: String,
    val originPrice: String,
    val salePrice: String
) : ValratecVO()
