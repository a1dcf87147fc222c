package kr.co.valratec.data.api.beforeV8

import kr.co.valratec.data.model.beforeV8.platform.AddressInfoPlatformDto
import kr.co.valratec.data.model.beforeV8.platform.BannerPlatformDto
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
}
