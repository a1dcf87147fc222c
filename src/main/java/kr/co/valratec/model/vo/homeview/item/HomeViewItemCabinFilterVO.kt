package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * 홈페이지 API/items/CABIN_FILTERS 배열의 원소를 파싱해서 저장하기 위한 VO.
 */
data class HomeViewItemCabinFilterVO(
        val title: String,
        val drComment: String,
        val thumbnailImageUrl: String?,
        val productName: String,
        val discountRate: Int,
        val price: Int,
        val detailPageUrl: String,
        val guidePageUrl: String?
) : ValratecVO()
