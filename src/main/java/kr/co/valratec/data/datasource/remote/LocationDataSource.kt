package kr.co.valratec.data.datasource.remote

//위치 정보(Location) Data Source
interface LocationDataSource {

}
