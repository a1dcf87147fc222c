/*
 * Forwards each call to TireService under a different method name and returns the service DTO
 * unchanged, with no error handling.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.TireService
import kr.co.valratec.data.model.TireDto

//타이어(Tire) Data Source Impl
class TireDataSourceImpl(
    private val tireService: TireService
) : TireDataSource {
    /**
     * A keyword search goes to getAddressCoordinate, so the AddressInfoDto returned comes from the
     * service's coordinate lookup.
     */
    override suspend fun getAddressInfoByKeyword(keyword: String): TireDto.AddressInfoDto =
        tireService.getAddressCoordinate(keyword)

    override suspend fun getTireExchangePeriodModal(): TireDto.TireExchangePeriodDto =
        tireService.getTireExchangePeriod()

    /**
     * The patch returns the same TireExchangePeriodDto type as the read, so a caller gets a period
     * object back from either call.
     */
    override suspend fun patchTireExchangePeriodModal(param: HashMap<String, Int>): TireDto.TireExchangePeriodDto =
        tireService.updateTireExchangePeriod(param)
}
