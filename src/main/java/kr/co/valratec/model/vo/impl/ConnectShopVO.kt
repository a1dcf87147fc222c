package kr.co.valratec.model.vo.impl

import com.google.gson.JsonObject

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class ConnectShopVO: ValratecVO() {
    
    // 연결된 지점의 정보 데이터를 가져오는데 사용 
    val connectShopId: String? = null
    val name: String? = null
    val addressDoro: String? = null
    val addressJibun: String? = null
    val addressDetail: String? = null
    val pointX: String? = null
    val pointY: String? = null
    val mobileNum: String? = null
    val createdAt: String? = null
    val deleted: String? = null
    val avgSatisfaction: String? = null
    val avgKindness: String? = null
    val avgQuality: String? = null
    val avgReliability: String? = null
    val premiumYN: String? = null //프리미엄 지점 여부 : 1Y, 0N
    val movieId: String? = null //제휴업체 영상 movieID (contentId)
    val picList: List<ShopPic>? = null // 지점의 사진 정보 
    val workingHour: JsonObject? = null // 지점 근무시간 
    val field: List<FieldVO>? = null // 지점의 직렬 정보 
    val badge: List<BadgeVO>? = null // 정비소 정보 배지
    val image: List<ImageInfoVO>? = null
    val desc: String? = null
    class ShopPic {
        val callmentNum: String? = null
        val mobileNum: String? = null
        val service: String? = null
        val isRepresent: String? = null //1Y, 0N
    }
    
    /**
     * This is recomputed on every access, and nothing is cached.
     */
    val filteredPicList: List<ShopPic>?
        get() {
            // Keeps only pictures whose isRepresent is exactly "1". The result is null when
            // picList is null, and empty when nothing matches.
            return picList?.filter { it.isRepresent == "1" }?.toList()
        }

    /**
     * The road address wins over the lot address, and the detail is added after a space. trim
     * drops that space when a side is missing, so a detail of only "2F" gives "2F".
     */
    fun fullAddress() = "${addressDoro ?: addressJibun ?: ""} ${addressDetail ?: ""}".trim()

    /**
     * [ConnectShopVO.field] 의 value
     * 지점의 직렬 정보, key 는 field Id, 값은 직렬 명
     */
    class FieldVO(val key: String?, val text: String?)

    /**
     * [ConnectShopVO.badge] 의 value
     * 지점의 정비소 정보 Tag
     * name(이름), textColor(글씨 색상), bgColor(배경 색상)
     */
    class BadgeVO(
        val name: String?,
        val textColor: String?,
        val bgColor: String?,
        val desc: String?
    )
}
