package kr.co.valratec.domain.model

/**
 * 이벤트 배너 아이템 모델
 */
data class HomeV8EventBannerItemModel(
    val id: Int,
    val imageUrl: String,
    val url: String? = null
)
