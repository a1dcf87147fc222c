package kr.co.valratec.data.api

import java.util.HashMap
import kr.co.valratec.data.model.TireDto
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit fills each JSONObject or JSONArray query value from its toString() and URL-encodes it,
 * so {"k":1} arrives as %7B%22k%22%3A1%7D. A nullable query argument passed as null is left out of
 * the URL entirely. This is how getShops drops unused location or address filters, and how
 * getTires drops supplier filters. HashMap bodies have no compile-time schema, so their keys must
 * match what the server reads. No path here starts with a slash, so all resolve under the base
 * URL's path.
 */
interface TireV2Service {

    // 내 타이어 정보 조회
    @GET("tire/mytire")
    suspend fun getMyTire(): TireDto.MyTireDto
    @GET("tire/mytire/my-car-tire-size")
    suspend fun getMyCarTireSizes(): TireDto.MyCarTireSizeListDto

    // 1pick 타이어 정보 조회
    @GET("tire/product/one-pick")
    suspend fun getOnePickProduct(
        @Query("tireSize") tiresize: JSONObject     // JSON Object
    ): TireDto.TireOnePickProductDto

    // 타이어 예약 조회
    @GET("tire/reservation/{id}")
    suspend fun getReservation(
        @Path("id") reservationId: Int // 예약 ID
    ): TireDto.TireUsageHistoryDetailDto

    // 타이어 상세정보
    @GET("tire/product/{productGroupKey}")
    suspend fun getProductDetail(
        @Path("productGroupKey") productGroupKey: String,
        @Query("tireSize") tiresize: JSONObject
    ): TireDto.TireProductDetailDto

    // 타이어 제품구매항목
    @GET("tire/product/{productGroupKey}/purchaseInfo")
    suspend fun getPurchaseInfo(
        @Path("productGroupKey") productGroupKey: String,
        @Query("supplierType") supplierType: String,
        @Query("tireSize") tiresize: JSONObject, // JSON Object
        @Query("purchaseQuantity") purchaseQuantity: String?
    ): TireDto.RentalReqParamResponseDto

    // 타이어 매장 조회
    @GET("tire/shop")
    suspend fun getShops(
        // 날짜
        @Query("date") date: String,
        // 타이어 제품군
        @Query("productGroupKey") productGroupKey: String,
        // 판매 구분
        @Query("supplierType") supplierType: String,
        // 공급사
        @Query("supplierCompany") supplierCompany: String,
        // 타이어 사이즈
        @Query("tireSize") tiresize: String, // JSON 문자열
        // 구매 수량
        @Query("purchaseQuantity") purchaseQuantity: String,
        // 검색 반경
        @Query("limitDistance") limitDistance: Float?,
        // 위도, 경도
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        // 설치장소
        @Query("reserveZipCode") reserveZipCode: String?,
        @Query("reserveAddress") reserveAddress: String?,
        // 추가 장소
        @Query("extraReserveZipCode") extraReserveZipCode: String?,
        @Query("extraReserveAddress") extraReserveAddress: String?
    ): TireDto.ShopDto

    // 예약 취소/변경 가능 여부 조회
    @GET("tire/reservation/{id}/changeable")
    suspend fun getReservationChangeable(
        @Path("id") id: Int,  // 예약 정보 ID,
    ): TireDto.ReservationCancelOrChangeableDto

    // 매장 상세 정보 요청
    @GET("tire/shop/{id}")
    suspend fun getShopDetail(
        @Path("id") id: Int,  // 매장 ID,

    ): TireDto.ShopDetailDto

    // 리뷰 조회
    @GET("tire/reservation/{id}/review")
    suspend fun getShopReview(
        @Path("id") id: Int,  // 예약 정보 ID,

    ): TireDto.TireShopReviewDto

    // 배송 예약 일자 변경 시 필요한 예약 가능 일자 정보를 조회
    @GET("tire/reservation/{id}/changeable-schedule")
    suspend fun getChangeableSchedule(
        @Path("id") id: Int,  // 예약 정보 ID,

        ): TireDto.ChangeableScheduleDto



    // 타이어 예약 처리
    @POST("tire/reservation")
    suspend fun createReservation(
        @Body body: HashMap<String, Any>
    ): TireDto.TireReservationResponseDto

    // 타이어 예약 취소
    @DELETE("tire/reservation/{id}")
    suspend fun cancelReservation(
        @Path("id") reservationId: Int, @Query("requestReason") requestReason: String?
    ): TireDto.TireReservationDto

    // 타이어 예약 일정 변경
    @PATCH("tire/reservation/{id}")
    suspend fun changeReservationSchedule(
        @Path("id") reservationId: Int,
        @Query("requestReason") requestReason: String?,
        @Body params: HashMap<String, Any>
    ): TireDto.ChangeScheduleResponseDto

    // 내 타이어 정보 등록
    @POST("tire/mytire")
    suspend fun postMyTire(
        @Body
        tireSizePtn: HashMap<String, TireDto.TireSizeInputDetailParam>
    ): TireDto.MyTireDto

    // 타이어 예약 리뷰 생성
    @POST("tire/reservation/{id}/review")
    suspend fun postTireReview(
        @Path("id") reservationId: Int,// 예약 ID
        @Body body: HashMap<String, Any>
    ): TireDto.TireShopReviewDto

    // 타이어 사이즈로 상품 목록 조회
    @GET("tire/product")
    suspend fun getTires(
        @Query("tireSize") tiresize: JSONObject,        // JSON Object
        @Query("supplierTypes") supplierTypes: JSONArray?,      // JSON Array
        @Query("supplierCompanies") supplierCompanies: JSONArray?,  // JSON Array
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): TireDto.TireProductListDto

    /**
     * Unlike getTires, tireSize here is a String that must already hold JSON text. Passing a
     * JSONObject's toString() works. Serializing the text a second time would send escaped quotes.
     * Here purchaseQuantity is non-null and always sent, unlike in getPurchaseInfo.
     */
    @GET("tire/product/policy")
    suspend fun getReservationAvailableDate(
        @Query("productGroupKey") productGroupKey: String,
        @Query("supplierType") supplierType: String,
        @Query("supplierCompany") supplierCompany: String,
        @Query("tireSize") tireSize: String, // JSON 문자열
        @Query("purchaseQuantity") purchaseQuantity: String
    ): TireDto.ReservationAvailableDateDto
}
