/*
 * Holds a home-view techshop entry whose fields, the product and reservation objects included, may
 * all be null.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemTechshopVO(
    val title: String?,
    val drComment: String?,
    val serviceGuideImageUrl: String?,
    val constructImageUrl: String?,
    val constructDescription: String?,
    val packageProduct: ProductVO?,
    val quickReservation: QuickReservationVO?,
) : ValratecVO()
