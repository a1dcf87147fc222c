/*
 * Pairs a review type string with a numeric id, both required.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class JsConnectShopReviewVO(
    val type: String,
    val id: Int
) : ValratecVO()
