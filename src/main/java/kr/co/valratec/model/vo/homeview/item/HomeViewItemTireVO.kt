/*
 * Holds one tire item for the home view as an immutable data class; every field except tires may
 * be null.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemTireVO(
        val title: String?,
        val drComment: String?,
        val purchaseBenefitUrl: String?,
        val productName: String?,
        val detailPageUrl: String?,
        val imageUrl: String?,
        val tags: List<String>?,
        val tires: List<TiresVO>,
        val moreTires: List<MoreTiresVO>?
) : ValratecVO()
