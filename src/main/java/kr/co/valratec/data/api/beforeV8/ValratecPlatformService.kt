package kr.co.valratec.data.api.beforeV8

import kr.co.valratec.data.model.beforeV8.platform.AddressInfoPlatformDto
import kr.co.valratec.data.model.beforeV8.platform.BannerPlatformDto
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryPlatformDto
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformDto
import kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewPlatformDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ValratecPlatformService {
    // 배너 정보 받아올 Platform 서버 API
    @GET("banners/{path}")
    suspend fun getBanner(@Path("path") path:String, @Query("bannerType") bannerType: String?): BannerPlatformDto

    // 카카오 좌표 -> 주소 변환 API
    @GET("kakao/local/coordinate-to-region")
    suspend fun getRegionByCoordinate(@Query("latitude")lat: Double, @Query("longitude")lng: Double): AddressInfoPlatformDto

    // 정비 견적서 상세 (정비소 정보, 리뷰, 정비 후 갤러리)
    @GET("repair/estimations/{estid}")
    suspend fun getRepairEstimationDetail(@Path("estid") estid: Int, @Query("latitude") lat: Float?, @Query("longitude") lng: Float?): RepairEstimationDetailPlatformDto

    // 정비소 리뷰 목록 (cursorId 이후 size개)
    @GET("repair/shops/{shopId}/reviews")
    suspend fun getRepairShopReviews(@Path("shopId") shopId: Int, @Query("cursorId") cursorId: Int?, @Query("size") size: Int): RepairShopReviewPlatformDto

    // 정비소 정비 후 갤러리 목록 (isMyBrand: 내 차 브랜드만)
    @GET("repair/shops/{shopId}/after-galleries")
    suspend fun getRepairAfterGalleryList(@Path("shopId") shopId: Int, @Query("cursorId") cursorId: Int?, @Query("size") size: Int, @Query("isMyBrand") isMyBrand: Boolean): RepairAfterGalleryPlatformDto
}
