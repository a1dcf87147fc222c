package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * 홈페이지 VIEW_TYPE이 BIG_BANNER일 경우의 항목을 받는 VO.
 */
data class HomeViewItemBigBannerVO(
        val bannerId: String,
        val bannerType: String,
        val imgUrl: String,
        val link: String) : ValratecVO()
