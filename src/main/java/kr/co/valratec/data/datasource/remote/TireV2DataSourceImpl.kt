/*
 * Implements the tire V2 source by forwarding each call to TireV2Service, mostly under a different
 * name. It returns the service result unchanged, with no caching or error handling. Two calls
 * unpack request objects into positional service arguments, so their order must match the service
 * signature. A companion extension turns a TireDto.TireSize into the JSONObject form that the
 * size-taking calls expect.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.TireV2Service
import kr.co.valratec.data.model.TireDto
import org.json.JSONArray
import org.json.JSONObject

//타이어(Tire) V2 Data Source Impl
class TireV2DataSourceImpl(
    private val tireV2Service: TireV2Service
) : TireV2DataSource {
    /**
     * Unpacks ShopListReqParams into thirteen positional arguments in the order listed. If two
     * neighbouring fields share a type, swapping them would still compile but would send each
     * value under the other's parameter.
     */
    override suspend fun getShopList(params: TireDto.ShopListReqParams): TireDto.ShopDto =
        tireV2Service.getShops(
            params.date,
            params.productGroupKey,
            params.supplierType,
            params.supplierCompany,
            params.tireSize,
            params.purchaseQuantity,
            params.limitDistance,
            params.latitude,
            params.longitude,
            params.reserveZipCode,
            params.reserveAddress,
            params.extraReserveZipCode,
            params.extraReserveAddress,
        )

    override suspend fun getMyTire(): TireDto.MyTireDto = tireV2Service.getMyTire()

    override suspend fun postMyTire(param: HashMap<String, TireDto.TireSizeInputDetailParam>): TireDto.MyTireDto =
        tireV2Service.postMyTire(param)

    /**
     * getMyCarTireSizeList maps to the plural service method getMyCarTireSizes.
     */
    override suspend fun getMyCarTireSizeList(): TireDto.MyCarTireSizeListDto = tireV2Service.getMyCarTireSizes()

    /**
     * The tire size JSONObject is passed on as it is. Nothing here checks whether it holds an ALL
     * key or FRONT and REAR keys.
     */
    override suspend fun getOnePickProduct(tireSize: JSONObject): TireDto.TireOnePickProductDto =
        tireV2Service.getOnePickProduct(tireSize)

    /**
     * Arguments go through in their declared order. Null supplier filters are left for the service
     * to handle.
     */
    override suspend fun getProductList(
        tireSize: JSONObject,
        supplierTypes: JSONArray?,
        supplierCompanies: JSONArray?,
        sort: String,
        page: Int,
        perPage: Int
    ): TireDto.TireProductListDto =
        tireV2Service.getTires(tireSize, supplierTypes, supplierCompanies, sort, page, perPage)

    override suspend fun getProductDetail(productGroupKey: String, tireSize: JSONObject): TireDto.TireProductDetailDto =
        tireV2Service.getProductDetail(productGroupKey, tireSize)

    /**
     * Rental request parameters come from the service's getPurchaseInfo call, and purchaseQuantity
     * stays nullable all the way through.
     */
    override suspend fun getRentalReqParamsResponse(
        productGroupKey: String,
        supplierType: String,
        tireSize: JSONObject,
        purchaseQuantity: String?
    ): TireDto.RentalReqParamResponseDto =
        tireV2Service.getPurchaseInfo(productGroupKey, supplierType, tireSize, purchaseQuantity)

    override suspend fun getShopDetail(shopId: Int): TireDto.ShopDetailDto = tireV2Service.getShopDetail(shopId)

    /**
     * Forwards five fields in this order: productGroupKey, supplierType, supplierCompany,
     * tireSize, purchaseQuantity. Reordering these lines changes which value fills which service
     * parameter.
     */
    override suspend fun getReservationAvailableDatePolicy(params: TireDto.ReservationAvailableDatePolicyReqParams): TireDto.ReservationAvailableDateDto =
        tireV2Service.getReservationAvailableDate(
            params.productGroupKey,
            params.supplierType,
            params.supplierCompany,
            params.tireSize,
            params.purchaseQuantity
        )

    /**
     * The usage history detail is read from the reservation itself through getReservation.
     */
    override suspend fun getTireUsageHistoryDetailInfo(reservationId: Int): TireDto.TireUsageHistoryDetailDto =
        tireV2Service.getReservation(reservationId)

    override suspend fun getTireCancelOrChangeableInfo(reservationId: Int): TireDto.ReservationCancelOrChangeableDto =
        tireV2Service.getReservationChangeable(reservationId)

    /**
     * Reads the schedules available for that reservation. The actual change goes through
     * patchChangeSchedule.
     */
    override suspend fun getChangeableSchedule(reservationId: Int): TireDto.ChangeableScheduleDto =
        tireV2Service.getChangeableSchedule(reservationId)

    /**
     * createReservation receives the map unchanged. Its keys and value types are not checked here,
     * so the caller must build the map in the form the service expects.
     */
    override suspend fun postTiresReservations(param: HashMap<String, Any>): TireDto.TireReservationResponseDto =
        tireV2Service.createReservation(param)

    /**
     * Cancellation goes through cancelReservation with the optional reason. Its result type is
     * TireReservationDto, not the creation response type.
     */
    override suspend fun deleteTireReservation(reservationId: Int, requestReason: String?): TireDto.TireReservationDto =
        tireV2Service.cancelReservation(reservationId, requestReason)

    /**
     * The reason and the map of new schedule values are sent together in one call.
     */
    override suspend fun patchChangeSchedule(reservationId: Int, requestReason: String?, param: HashMap<String, Any>): TireDto.ChangeScheduleResponseDto =
        tireV2Service.changeReservationSchedule(reservationId, requestReason, param)

    override suspend fun getTireShopReview(reservationId: Int): TireDto.TireShopReviewDto =
        tireV2Service.getShopReview(reservationId)

    override suspend fun postTireShopWriteReview(reservationId: Int, param: HashMap<String, Any>): TireDto.TireShopReviewDto =
        tireV2Service.postTireReview(reservationId, param)

    /**
     * This extension lives in the companion object, so code outside this class must bring it into
     * scope, for example by importing TireV2DataSourceImpl.Companion.toSizeJson, before calling it
     * on a TireSize.
     */
    companion object {
        // Builds the size object that the product, purchase and date calls take. A TireSize with
        // all set gives an object with only the ALL key. With all null, it gives an object with
        // FRONT and REAR holding front and rear.
        fun TireDto.TireSize.toSizeJson(): JSONObject {
            val json = JSONObject()

            // all takes priority: when it is non-null, front and rear are ignored even if they are
            // also set.
            if (all != null) {
                json.put("ALL", all)
            } else {
                // JSONObject.put with a null value removes the key, so a null front or rear is
                // left out rather than written as null. If all, front and rear are all null, the
                // result is an empty object.
                json.put("FRONT", front)
                json.put("REAR", rear)
            }

            // A new JSONObject is built on every call, so a caller can change the result without
            // affecting any other result.
            return json
        }
    }
}
