package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.TireService

//타이어(Tire) Data Source Impl
class TireDataSourceImpl(
    private val tireService: TireService
) : TireDataSource {

}
