package kr.co.valratec.net

import io.reactivex.Observable
import java.util.HashMap
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.ApiWrapperVO
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.myrequests.estimation.EstimationBoxVO
import kr.co.valratec.model.vo.impl.ConnectShopReviewListVO
import kr.co.valratec.model.vo.impl.ConnectShopVO
import kr.co.valratec.model.vo.impl.ImageInfoVO
import kr.co.valratec.model.vo.impl.ReviewConnectShopPostVO
import kr.co.valratec.model.vo.impl.ReviewConnectShopVO
import kr.co.valratec.model.vo.impl.TechshopOrderDetailVO
import kr.co.valratec.model.vo.impl.TechshopProductReviewVO
import kr.co.valratec.model.vo.impl.TechshopShopReviewVO
import kr.co.valratec.model.vo.impl.TechshopUsageHistoryVO
import kr.co.valratec.model.vo.impl.TechshopUserVO
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ValratecApi {

    /**
     * 앱 실행시 코닥 서버에서 기본 정보를 불러오는 API
     */
    @GET("appInit")
    fun getAppInit(): Observable<AppInitVO>

    /**
     * 주문 데이터 획득
     */
    @GET("mt_order/{oid}")
    fun getTechshopOrder(@Path("oid") orderId: String, @Query("mt_user_key") mt_user_key: String): Observable<TechshopOrderDetailVO>

    /**
     * 상점과 관련된 데이터를 업데이트하는 API
     * @param orderId, 주문의 ID
     */
    @PUT("mt_order/{oid}")
    fun updateTechshopOrder(@Path("oid") orderId: String, @Body params: HashMap<String, String>): Observable<TechshopOrderDetailVO>

    /**
     * 사용자 정보를 획득하는 API
     * @param mt_user_key, 사용자의 유니크한 ID
     */
    @GET("mt_user/{userkey}")
    fun getTechshopUser(@Path("userkey") mt_user_key: String): Observable<TechshopUserVO>

    /**
     * 파일 업로드를 수행하는 API
     */
    @Multipart
    @POST("fileObject")
    fun uploadFile(@PartMap params: HashMap<String, RequestBody>, @Part file: MultipartBody.Part): Call<ImageInfoVO>

    /**
     * 상점 리뷰 목록 획득
     * @param pathMtUserKey, 사용자의 유니크한 ID
     * @param orderId, 주문의 ID
     */
    @GET("MtReview/mt_user_key/{mtUserKey}/oid/{orderId}")
    fun getShopReview(@Path("mtUserKey") pathMtUserKey: String, @Path("orderId") orderId: String): Observable<ApiWrapperVO<TechshopShopReviewVO>>

    /**
     * 상점 리뷰 등록 API
     * @param params, 리뷰에 관한 정보
     */
    @POST("MtReview")
    fun postShopReview(@Body params: HashMap<String, String>): Observable<ApiWrapperVO<TechshopShopReviewVO>>

    /**
     * 부가 서비스 리뷰 제거 API
     * @param oid, 주문의 ID
     */
    @DELETE("MtSvcTypeReview/{orderId}")
    fun deleteProductReview(@Path("orderId") oid: String): Observable<ApiWrapperVO<ValratecVO>>

    /**
     * 부가 서비스 리뷰 수정 API
     */
    @PUT("MtSvcTypeReview/{orderId}")
    fun updateProductReview(@Path("orderId") orderId: String, @Body params: HashMap<String, String>): Observable<ApiWrapperVO<TechshopProductReviewVO>>

    /**
     * 부가 서비스 리뷰 조회 API
     * @param orderId, 주문의 아이디
     */
    @GET("MtSvcTypeReview/{orderId}")
    fun getProductReview(@Path("orderId") orderId: String): Observable<ApiWrapperVO<TechshopProductReviewVO>>

    /**
     * 부가 서비스 리뷰 등록 API
     */
    @POST("MtSvcTypeReview")
    fun postProductReview(@Body params: HashMap<String, Any>): Observable<ApiWrapperVO<TechshopProductReviewVO>>

    /**
     * 파일 다운로드 API
     * @param fileUrl, 파일이 올라가 있는 경로
     */
    @GET
    fun downloadFile(@Url fileUrl: String?): Call<ResponseBody?>?

    /**
     * 연동 상점 데이터 획득 API
     * @param connectShopId, 연동 상점의 ID
     */
    @GET("connectShop/{connectShopId}")
    fun getConnectShop(@Path("connectShopId") connectShopId: String): Observable<ApiWrapperVO<ConnectShopVO>>

    /**
     * 연동 상점 리뷰를 등록하는 API
     * @param params, 연동 상점 리뷰 등록에 필요한 정보
     */
    @POST("connectShopReview/")
    fun postConnectShopReview(@Body params: ReviewConnectShopPostVO): Observable<ApiWrapperVO<ReviewConnectShopVO>>

    /**
     * 연동 상점의 리뷰 데이터를 획득하는 API
     * @param pageNum, 몇 번째 페이지
     * @param itemCnt, 한 페이지 당 아이템 숫자
     */
    @GET("connectShopReview/getType/list")
    fun getConnectShopReviewList(@Query("connectShopId") connectShopId: String, @Query("service") service: String?, @Query("page") pageNum: Int, @Query("itemCnt") itemCnt: Int): Observable<ApiWrapperVO<ConnectShopReviewListVO>>

    /**
     * 연동 상점 리뷰 데이터를 획득하는 API
     * @param type, 서비스 타입
     * @param orderId, 주문의 ID
     */
    @GET("connectShopReview/getType/serviceEstId/service/{type}/estId/{oid}")
    fun getConnectShopReview(@Path("type") type: String, @Path("oid") orderId: String): Observable<ApiWrapperVO<ReviewConnectShopVO>>

    @GET("estimationBox/{reqid}")
    fun getEstimationBox(@Path("reqid") reqId: String): Observable<ApiWrapperVO<EstimationBoxVO>>

    @GET("estimationBox/{reqid}/lat/{lat}/lng/{lng}")
    fun getEstimationBoxByLocation(@Path("reqid") reqId: String, @Path("lat") lat: String, @Path("lng") lng: String): Observable<ApiWrapperVO<EstimationBoxVO>>

    @GET("mt_order")
    fun getUsageHistory(@Query("userkey") userKey: String): Observable<TechshopUsageHistoryVO>

    @DELETE("mt_order/{oid}")
    fun deleteUsageHistory(@Path("oid") orderId: String): Observable<ApiWrapperVO<ValratecVO>>

}
