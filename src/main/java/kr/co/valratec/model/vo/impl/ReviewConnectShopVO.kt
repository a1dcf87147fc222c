/*
 * Bundles a shop detail, a review and a finish record, any of which may be null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class ReviewConnectShopVO(
    val connectShop: ConnectShopDetailVO?,
    val review: ReviewVO?,
    val finish: FinishVO?
) : ValratecVO()
