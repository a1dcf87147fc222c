/*
 * Connects the domain tire repository to two remote data sources: one for address and
 * exchange-period requests, and one for tire size, product, shop, reservation and review requests.
 * Each public method wraps its request in a lambda and passes it, together with a mapper, to the
 * private call helper. The request therefore runs only inside that helper's safe-call path. Domain
 * inputs such as tire sizes, optional filter lists and nullable size details are first turned into
 * the JSON objects, JSON arrays or hash maps the data sources take. The event bus given to every
 * request is also handed out through getEventFlow.
 */
package kr.co.valratec.data.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kr.co.valratec.data.datasource.remote.TireDataSource
import kr.co.valratec.data.datasource.remote.TireV2DataSource
import kr.co.valratec.data.datasource.remote.TireV2DataSourceImpl.Companion.toSizeJson
import kr.co.valratec.data.mapper.ApiMapper
import kr.co.valratec.data.model.TireDto
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.repository.TireRepository
import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.valratec_utils.communicator.EventBus
import org.json.JSONArray

/**
 * 타이어 Repository 구현체
 *
 * Every call goes through safeIntegratedApiCall on Dispatchers.IO with the shared eventBus; a
 * success is mapped to the domain model by ApiMapper, an error or a network failure is passed on.
 */
class TireRepositoryImpl @Inject constructor(
    private val eventBus: EventBus,
    private val tireDataSource: TireDataSource,
    private val tireV2DataSource: TireV2DataSource,
) : TireRepository {

    /**
     * The mapper runs only after a success, so any work or exception inside it happens after the
     * network step. An error or a network failure is returned as the same wrapper object and never
     * reaches map. This when is an expression with no else branch, so the compiler requires it to
     * cover every wrapper case.
     */
    private suspend fun <T : Any, R> call(
        apiCall: suspend () -> T,
        map: (T) -> R
    ): ValratecResultWrapper<R> =
        when (val response = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO, apiCall)) {
            is ValratecResultWrapper.ValratecSuccess -> ValratecResultWrapper.ValratecSuccess(map(response.value))
            is ValratecResultWrapper.ValratecError -> response
            is ValratecResultWrapper.NetworkError -> response
        }

    override suspend fun getAddressInfoByKeyword(keyword: String) =
        call({ tireDataSource.getAddressInfoByKeyword(keyword) }, ApiMapper::toAddressInfoModel)

    override suspend fun getTireExchangePeriodModal() =
        call({ tireDataSource.getTireExchangePeriodModal() }, ApiMapper::toTireExchangePeriod)

    suspend fun patchTireExchangePeriodModal(carId: Int) =
        call({ tireDataSource.patchTireExchangePeriodModal(hashMapOf("dateType" to carId)) }, ApiMapper::toTireExchangePeriod)

    override suspend fun getMyCarTireSizeList() =
        call({ tireV2DataSource.getMyCarTireSizeList() }, ApiMapper::toMyCarTireSizeListModel)

    override suspend fun getMyTire() =
        call({ tireV2DataSource.getMyTire() }, ApiMapper::toMyTire)

    /**
     * Each of all, front and rear is sent under its own key; a null one is left out.
     */
    suspend fun postMyTire(
        all: TireModel.TireSizeDetail?,
        front: TireModel.TireSizeDetail?,
        rear: TireModel.TireSizeDetail?
    ): ValratecResultWrapper<TireModel.MyTire?> {
        // Keys are added in the order ALL, FRONT, REAR. A detail enters the map only when the
        // mapper returns non-null for it. For example, all = null with front and rear set sends
        // only FRONT and REAR, and three nulls send an empty map.
        val param = hashMapOf<String, TireDto.TireSizeInputDetailParam>()
        ApiMapper.toTireSizeInputDetailParam(all)?.let { param["ALL"] = it }
        ApiMapper.toTireSizeInputDetailParam(front)?.let { param["FRONT"] = it }
        ApiMapper.toTireSizeInputDetailParam(rear)?.let { param["REAR"] = it }
        return call({ tireV2DataSource.postMyTire(param) }, ApiMapper::toMyTire)
    }

    /**
     * The size goes through toTireSizeDto and then toSizeJson, the same conversion used by the
     * product list, product detail and rental parameter calls.
     */
    suspend fun getTireOnePickProduct(size: TireModel.TireSize) =
        call({ tireV2DataSource.getOnePickProduct(size.toTireSizeDto().toSizeJson()) }, ApiMapper::toOnePickProduct)

    suspend fun getTireProductList(
        size: TireModel.TireSize,
        supplierTypes: List<String>?,
        supplierCompanies: List<String>?,
        sort: String,
        page: Int,
        perPage: Int
    ) = call({
        // A null supplier list is passed on as null, while an empty list becomes an empty
        // JSONArray, so these two cases reach the data source as different values.
        tireV2DataSource.getProductList(
            size.toTireSizeDto().toSizeJson(),
            supplierTypes?.let { JSONArray(it) },
            supplierCompanies?.let { JSONArray(it) },
            sort, page, perPage
        )
    }, ApiMapper::toProductList)

    override suspend fun getTireProductDetail(productGroupKey: String, tireSize: TireModel.TireSize) =
        call({ tireV2DataSource.getProductDetail(productGroupKey, tireSize.toTireSizeDto().toSizeJson()) }) {
            // Only the data field of the response is handed to the mapper, not the whole DTO.
            ApiMapper.toProductDetailInfo(it.data)
        }

    /**
     * The fourth data source argument is always null here. Only purchaseInfo inside data reaches
     * the mapper, so a response with null data makes the mapper receive null.
     */
    override suspend fun getRentalReqParamsResponse(
        productGroupKey: String,
        supplierType: String,
        tireSize: TireModel.TireSize,
    ) = call({
        // The tire size is sent as a JSON object built by the data source
        tireV2DataSource.getRentalReqParamsResponse(productGroupKey, supplierType, tireSize.toTireSizeDto().toSizeJson(), null)
    }) { ApiMapper.toRentalReqParamsResponse(it.data?.purchaseInfo) }

    /**
     * The request parameters are passed through unchanged. The shop list mapper decides what the
     * caller gets back.
     */
    suspend fun getTireShopListForVisitSite(params: TireDto.ShopListReqParams) =
        call({ tireV2DataSource.getShopList(params) }, ApiMapper::toShopList)

    override suspend fun getShopDetail(shopId: Int) =
        call({ tireV2DataSource.getShopDetail(shopId) }, ApiMapper::toShopDetail)

    suspend fun getTireShopReservationAvailableDatePolicy(params: TireDto.ReservationAvailableDatePolicyReqParams) =
        call({ tireV2DataSource.getReservationAvailableDatePolicy(params) }, ApiMapper::toReservationAvailableDateList)

    override suspend fun getChangeableSchedule(reservationId: Int) =
        call({ tireV2DataSource.getChangeableSchedule(reservationId) }, ApiMapper::toChangeableScheduleData)

    override suspend fun getTireCancelOrChangeableInfo(reservationId: Int) =
        call({ tireV2DataSource.getTireCancelOrChangeableInfo(reservationId) }, ApiMapper::toReservationCancelOrChangeableModel)

    override suspend fun getTireUsageHistoryDetailInfo(reservationId: Int) =
        call({ tireV2DataSource.getTireUsageHistoryDetailInfo(reservationId) }, ApiMapper::toTireUsageHistoryDetailModel)

    override suspend fun deleteTireReservation(reservationId: Int) =
        call({ tireV2DataSource.deleteTireReservation(reservationId, null) }) {
            // The domain response is built inline rather than through ApiMapper. The DTO id is
            // converted with toLong, while statusId and reserveDatetime are copied as they are.
            TireModel.TireReservationResponse(it.data.id.toLong(), it.data.statusId, it.data.reserveDatetime)
        }

    /**
     * 매장 방문 예약 정보 저장
     *
     * Store, site, pick-up and rental reservations all post to the same postTiresReservations
     * call; only the contents of the passed map tell them apart.
     */
    suspend fun postVisitStoreReservation(visitStoreReservationParam: HashMap<String, Any>) =
        call({ tireV2DataSource.postTiresReservations(visitStoreReservationParam) }, ApiMapper::toTireReservationResponse)

    /**
     * 방문 피팅 예약 정보 저장
     */
    suspend fun postVisitSiteReservation(visitSiteReservationParam: HashMap<String, Any>) =
        call({ tireV2DataSource.postTiresReservations(visitSiteReservationParam) }, ApiMapper::toTireReservationResponse)

    /**
     * 픽업 배송 예약
     */
    suspend fun postPickUpDeliveryReservation(pickUpDeliveryReservationParam: HashMap<String, Any>) =
        call({ tireV2DataSource.postTiresReservations(pickUpDeliveryReservationParam) }, ApiMapper::toTireReservationResponse)

    /**
     * 대여 타이어 예약
     */
    suspend fun postRentalReservation(rentalReservationParam: HashMap<String, Any>) =
        call({ tireV2DataSource.postTiresReservations(rentalReservationParam) }, ApiMapper::toTireReservationResponse)

    /**
     * The body carries the date type (left out when null) and the time, both passed through as
     * given.
     */
    suspend fun patchChangeSchedule(id: Int, dateType: String?, dateTime: String) =
        call({
            // The map is built inside the request lambda, so it is created when the request runs.
            // "time" is always present, and "dateType" is added only when it is non-null.
            val param = hashMapOf<String, Any>("time" to dateTime)
            dateType?.let { param["dateType"] = it }
            // The second data source argument is null. When the response has no data, the mapper
            // yields a success holding null rather than an error.
            tireV2DataSource.patchChangeSchedule(id, null, param)
        }) { dto ->
            dto.data?.let { TireModel.TireReservationResponse(it.id.toLong(), it.statusId, it.reserveDatetime) }
        }

    /**
     * Reading a review and writing one both map their results through toTireShopReviewModel, so
     * they return the same model type.
     */
    suspend fun getTireShopReview(reservationId: Int) =
        call({ tireV2DataSource.getTireShopReview(reservationId) }, ApiMapper::toTireShopReviewModel)

    /**
     * 타이어 상점 리뷰 작성
     */
    suspend fun postTireShopWriteReview(tireShopId: Int, tireShopReviewParam: HashMap<String, Any>) =
        call({ tireV2DataSource.postTireShopWriteReview(tireShopId, tireShopReviewParam) }, ApiMapper::toTireShopReviewModel)

    /**
     * Returns the flow of the same bus passed to every safeIntegratedApiCall, so collectors
     * observe the bus used by all requests in this class.
     */
    fun getEventFlow() = eventBus.eventFlow

    // used by TireRentalConsultationApplicationViewModel
    /**
     * 렌탈 상담 신청: 매장/시간 없는 렌탈 예약으로 보낸다 (postRentalReservation).
     */
    override suspend fun postApplyConsultation(
        consTypeOption: String,
        type: String,
        contactName: String,
        contactPhone: String,
        plateNumber: String,
        contactEmail: String,
        memo: String,
        rentalReqParamsResponse: TireModel.RentalReqParamsResponse?,
    ) = postRentalReservation(
        hashMapOf<String, Any>(
            "supplierCompany" to consTypeOption,
            "supplierType" to type,
            "customerName" to contactName,
            "customerPhone" to contactPhone,
            "customerPlateNumber" to plateNumber,
        ).apply {
            // Blank means empty or whitespace only, so an email of "  " is left out just like "".
            // The five keys above are always sent, while email, memo and purchaseInfo are
            // optional.
            contactEmail.takeIf { it.isNotBlank() }?.let { put("customerEmail", it) }
            memo.takeIf { it.isNotBlank() }?.let { put("customerMemo", it) }
            // purchaseInfo is copied from the rental parameters only when that response object is
            // non-null. Otherwise the key is absent from the posted map.
            rentalReqParamsResponse?.let { put("purchaseInfo", it.purchaseInfo) }
        }
    )
}
