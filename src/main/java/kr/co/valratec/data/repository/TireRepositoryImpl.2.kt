package kr.co.valratec.data.repository

import javax.inject.Inject
import kr.co.valratec.data.datasource.remote.TireDataSource
import kr.co.valratec.data.datasource.remote.TireDataSourceImpl
import kr.co.valratec.data.datasource.remote.TireV2DataSource
import kr.co.valratec.data.datasource.remote.TireV2DataSourceImpl
import kr.co.valratec.data.model.TireDto

/**
 * 타이어 Repository 구현체
 */
class TireRepositoryImpl @Inject constructor(
    private val tireDataSource: TireDataSource,
    private val eventBusImpl: EventBusImpl,
    private val tireV2DataSource: TireV2DataSource
) {

    /**
     * 매장 방문 예약 정보 저장
     */
    suspend fun postVisitStoreReservation(
        visitStoreReservationParam: HashMap<String, Any?>
    ): TireDto.TireReservationResponseDto {
        // The cast throws ClassCastException unless the injected TireV2DataSource is a
        // TireV2DataSourceImpl, so fakes of the interface fail here. The same applies to every
        // tireV2Service call below.
        return (tireV2DataSource as TireV2DataSourceImpl).tireV2Service.postTiresReservations(visitStoreReservationParam)
    }

    /**
     * 방문 피팅 예약 정보 저장
     */
    suspend fun postVisitSiteReservation(
        visitSiteReservationParam: HashMap<String, Any?>
    ): TireDto.TireReservationResponseDto {
        // Store, site, pick-up and rental reservations all post to the same postTiresReservations
        // call; only the contents of the passed map tell them apart.
        return (tireV2DataSource as TireV2DataSourceImpl).tireV2Service.postTiresReservations(visitSiteReservationParam)
    }

    /**
     * 픽업 배송 예약
     */
    suspend fun postPickUpDeliveryReservation(
        pickUpDeliveryReservationParam: HashMap<String, Any?>
    ): TireDto.TireReservationResponseDto {
        return (tireV2DataSource as TireV2DataSourceImpl).tireV2Service.postTiresReservations(pickUpDeliveryReservationParam)
    }

    /**
     * 대여 타이어 예약
     */
    suspend fun postRentalReservation(
        rentalReservationParam: HashMap<String, Any?>
    ): TireDto.TireReservationResponseDto {
        return (tireV2DataSource as TireV2DataSourceImpl).tireV2Service.postTiresReservations(rentalReservationParam)
    }

    suspend fun getTireUsageHistoryDetailInfo(historyId: Int): TireDto.TireUsageHistoryDetailDto {
        return (tireV2DataSource as TireV2DataSourceImpl).tireV2Service.getReservationDetailInfo(historyId)
    }

    suspend fun patchChangeSchedule(
        id: Int, dateType: String, dateTime: String
    ): TireDto.ChangeScheduleResponseDto {
        // The body carries exactly two entries: the date type and the time, both passed through as
        // given.
        val param = hashMapOf<String, Any?>().apply {
            this[ValraTecDefinitionV2.Query.Parameter.DATE_TYPE] = dateType
            this[ValraTecDefinitionV2.Query.Parameter.TIME] = dateTime
        }
        return (tireV2DataSource as TireV2DataSourceImpl).tireV2Service.patchChangeSchedule(id, null, param)
    }

    /**
     * 타이어 상점 리뷰 작성
     */
    suspend fun postTireShopWriteReview(
        tireShopId: Int,
        tireShopReviewParam: HashMap<String, Any?>
    ): TireDto.TireShopReviewDto {
        return (tireV2DataSource as TireV2DataSourceImpl).tireV2Service.postTireShopWriteReview(tireShopId, tireShopReviewParam)
    }

    suspend fun patchTireExchangePeriodModal(carId: Int): TireDto.TireExchangePeriodDto {
        val requestBody = hashMapOf<String, Any?>().apply {
            put("dateType", carId)
        }
        // Needs tireDataSource to be a TireDataSourceImpl, or the cast throws ClassCastException.
        return (tireDataSource as TireDataSourceImpl).tireService.patchTireExchangePeriodModal(requestBody)
    }

    suspend fun postMyTire(
        front: String?,
        rear: String?,
        option: String?
    ): TireDto.MyTireDto {
        // All three spec keys are always put, even when their value is null.
        val param = hashMapOf<String, Any?>().apply {
            put(ValraTecDefinitionV2.Query.Parameter.FRONT_SPEC, front)
            put(ValraTecDefinitionV2.Query.Parameter.REAR_SPEC, rear)
            put(ValraTecDefinitionV2.Query.Parameter.OPTION_SPEC, option)
        }
        return (tireV2DataSource as TireV2DataSourceImpl).tireV2Service.postMyTire(param)
    }

    fun getEventFlow() = eventBusImpl.channelFlow

    fun getPrevEvent() = eventBusImpl.prevEvent

}
