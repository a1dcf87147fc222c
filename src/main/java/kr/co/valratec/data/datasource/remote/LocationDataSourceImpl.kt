package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.LocationService

// 위치 정보(Location) Data Source Impl
class LocationDataSourceImpl(
    private val locationService: LocationService
) : LocationDataSource {

}
