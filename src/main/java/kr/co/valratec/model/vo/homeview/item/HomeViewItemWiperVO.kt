/*
 * Carries one product card: title, comment, product name, discount rate, price, and detail URL,
 * with optional thumbnail and guide URLs.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * discountRate and price are plain Int with no range check.
 */
data class HomeViewItemWiperVO (
        val title: String,
        val drComment: String,
        val thumbnailImageUrl: String?,
        val productName: String,
        val discountRate: Int,
        val price: Int,
        val detailPageUrl: String,
        val guidePageUrl: String?
) : ValratecVO()
