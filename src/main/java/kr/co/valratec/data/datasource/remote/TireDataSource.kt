/*
 * Contract for an address lookup by keyword, and for reading and patching the tire exchange period
 * shown in a modal.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.TireDto

//타이어(Tire) Data Source
interface TireDataSource {
    suspend fun getAddressInfoByKeyword(keyword: String): TireDto.AddressInfoDto

    suspend fun getTireExchangePeriodModal(): TireDto.TireExchangePeriodDto

    suspend fun patchTireExchangePeriodModal(param: HashMap<String, Int>): TireDto.TireExchangePeriodDto
}
