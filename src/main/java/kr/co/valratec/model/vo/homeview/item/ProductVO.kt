/*
 * Two-field value record in which the price and the URL may both be null, and equality compares
 * both.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class ProductVO(val minPrice: Int?, val detailPageUrl: String?) : ValratecVO()
