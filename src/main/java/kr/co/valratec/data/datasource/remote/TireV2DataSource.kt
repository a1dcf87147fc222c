/*
 * Contract for the second tire flow. It covers the saved tire size, product search and detail,
 * purchase parameters, shop search, reservation create, cancel and reschedule, and shop reviews.
 * Product, purchase and date calls take the tire size as a JSONObject, which
 * TireV2DataSourceImpl.toSizeJson builds from a TireDto.TireSize. Calls made after a reservation
 * exists are keyed by an integer reservationId.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.TireDto
import org.json.JSONArray
import org.json.JSONObject

//타이어(Tire) V2 Data Source
interface TireV2DataSource {
    suspend fun getMyTire(): TireDto.MyTireDto

    /**
     * The saved size is sent as a map from string keys to TireSizeInputDetailParam values, and the
     * call returns the updated MyTireDto.
     */
    suspend fun postMyTire(param: HashMap<String, TireDto.TireSizeInputDetailParam>): TireDto.MyTireDto

    suspend fun getMyCarTireSizeList(): TireDto.MyCarTireSizeListDto

    suspend fun getOnePickProduct(tireSize: JSONObject): TireDto.TireOnePickProductDto

    /**
     * supplierTypes and supplierCompanies may be null, which means no filter is passed on for
     * them. sort, page and perPage must always be given.
     */
    suspend fun getProductList(
        tireSize: JSONObject,
        supplierTypes: JSONArray?,
        supplierCompanies: JSONArray?,
        sort: String,
        page: Int,
        perPage: Int
    ): TireDto.TireProductListDto

    suspend fun getProductDetail(productGroupKey: String, tireSize: JSONObject): TireDto.TireProductDetailDto

    /**
     * purchaseQuantity is a nullable String here, not a number.
     */
    suspend fun getRentalReqParamsResponse(
        productGroupKey: String,
        supplierType: String,
        tireSize: JSONObject,
        purchaseQuantity: String?
    ): TireDto.RentalReqParamResponseDto

    /**
     * All shop search filters travel in one ShopListReqParams object. The implementation unpacks
     * it into thirteen separate service arguments.
     */
    suspend fun getShopList(params: TireDto.ShopListReqParams): TireDto.ShopDto

    suspend fun getShopDetail(shopId: Int): TireDto.ShopDetailDto

    /**
     * Of the params object, the implementation forwards productGroupKey, supplierType,
     * supplierCompany, tireSize and purchaseQuantity.
     */
    suspend fun getReservationAvailableDatePolicy(params: TireDto.ReservationAvailableDatePolicyReqParams): TireDto.ReservationAvailableDateDto

    suspend fun getTireUsageHistoryDetailInfo(reservationId: Int): TireDto.TireUsageHistoryDetailDto

    suspend fun getTireCancelOrChangeableInfo(reservationId: Int): TireDto.ReservationCancelOrChangeableDto

    suspend fun getChangeableSchedule(reservationId: Int): TireDto.ChangeableScheduleDto

    suspend fun postTiresReservations(param: HashMap<String, Any>): TireDto.TireReservationResponseDto

    /**
     * requestReason is optional for both cancelling and rescheduling.
     */
    suspend fun deleteTireReservation(reservationId: Int, requestReason: String?): TireDto.TireReservationDto

    /**
     * Rescheduling takes the optional reason together with a free-form map of new values.
     */
    suspend fun patchChangeSchedule(reservationId: Int, requestReason: String?, param: HashMap<String, Any>): TireDto.ChangeScheduleResponseDto

    suspend fun getTireShopReview(reservationId: Int): TireDto.TireShopReviewDto

    /**
     * Writing a review returns the same TireShopReviewDto type as reading one.
     */
    suspend fun postTireShopWriteReview(reservationId: Int, param: HashMap<String, Any>): TireDto.TireShopReviewDto
}
