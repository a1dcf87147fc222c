package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Equality and hashCode use only these four fields, never ValratecVO's own state.
 */
data class HomeViewItemLineBannerVO(
    val bannerId: String,
    val name: String,
    val imgUrl: String,
    val link: String
): ValratecVO()
