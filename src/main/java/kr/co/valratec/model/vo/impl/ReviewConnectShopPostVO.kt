/*
 * Carries a shop review submission in which every field, scores included, is a nullable String.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class ReviewConnectShopPostVO(
    val service: String?,
    val estId: String?,
    val authuserkey: String?,
    val score: String?,
    val quality: String?,
    val kindness: String?,
    val reliability: String?,
    val review: String?,
) : ValratecVO()
