/*
 * Pairs a shop id with a flag saying whether it is reserved.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class JsConnectShopDetailVO(
    val shopId: String,
    val reserved: Boolean
) : ValratecVO()
