package kr.co.valratec.data.repository

import javax.inject.Inject
import kr.co.valratec.data.datasource.remote.TireDataSource
import kr.co.valratec.data.datasource.remote.TireDataSourceImpl
import kr.co.valratec.data.datasource.remote.TireV2DataSource
import kr.co.valratec.data.datasource.remote.TireV2DataSourceImpl
import kr.co.valratec.data.model.TireDto
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.repository.TireRepository

/**
 * Reaches each endpoint through the api of the concrete data source classes rather than their
 * interfaces, so both injected sources must be those implementations.
 */
class TireRepositoryImpl @Inject constructor(
    private val tireDataSource: TireDataSource,
    private val tireV2DataSource: TireV2DataSource,
) : TireRepository {
    /**
     * Returns whatever the api yields, null included, without mapping to domain models.
     */
    override suspend fun getAddressInfoByKeyword(keyword: String): TireDto.AddressInfoDto? {
        return (tireDataSource as TireDataSourceImpl).api.getAddressInfoByKeyword(keyword)
    }

    override suspend fun getTireExchangePeriodModal(): TireDto.TireExchangePeriodDto? {
        return (tireDataSource as TireDataSourceImpl).api.getTireExchangePeriodModal()
    }

    override suspend fun getMyCarTireSizeList(): TireDto.MyCarTireSizeListDto? {
        return (tireV2DataSource as TireV2DataSourceImpl).api.getMyCarTireSizeList()
    }

    override suspend fun getMyTire(): TireDto.MyTireDto? {
        return (tireV2DataSource as TireV2DataSourceImpl).api.getMyTire()
    }

    override suspend fun getShopDetail(shopId: Int): TireDto.ShopDetailDto? {
        return (tireV2DataSource as TireV2DataSourceImpl).api.getShopDetail(shopId)
    }

    override suspend fun getChangeableSchedule(shopId: Int): TireDto.ChangeableScheduleDto? {
        return (tireV2DataSource as TireV2DataSourceImpl).api.getChangeableSchedule(shopId)
    }

    override suspend fun getRentalReqParamsResponse(
        date: String,
        shopId: String,
        tireSize: TireModel.TireSize,
    ): TireDto.RentalReqParamResponseDto? {
        // The domain size is mapped to its DTO first because the JSON helper takes the DTO form.
        val sizeDto = tireSize.toTireSizeDto()
        // This cast throws ClassCastException if any other TireV2DataSource is injected; the same
        // holds for every cast in this class.
        val dataSource = tireV2DataSource as TireV2DataSourceImpl
        // The tire size is sent as a JSON object built by the data source
        val sizeJson = TireV2DataSourceImpl.toTireSizeJson(sizeDto)
        return dataSource.api.getRentalReqParamsResponse(date, shopId, sizeJson, null)
    }

    override suspend fun getTireCancelOrChangeableInfo(reservationId: Int): TireDto.ReservationCancelOrChangeableDto? {
        return (tireV2DataSource as TireV2DataSourceImpl).api.getTireCancelOrChangeableInfo(reservationId)
    }

    override suspend fun deleteTireReservation(reservationId: Int): TireDto.TireReservationDto? {
        return (tireV2DataSource as TireV2DataSourceImpl).api.deleteTireReservation(reservationId, null)
    }
}
