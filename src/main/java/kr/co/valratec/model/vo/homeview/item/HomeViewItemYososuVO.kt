/*
 * Holds the same product-card fields as HomeViewItemWiperVO, as a separate type.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Only thumbnailImageUrl and guidePageUrl may be null.
 */
data class HomeViewItemYososuVO (
        val title: String,
        val drComment: String,
        val thumbnailImageUrl: String?,
        val productName: String,
        val discountRate: Int,
        val price: Int,
        val detailPageUrl: String,
        val guidePageUrl: String?
) : ValratecVO()
