package kr.co.valratec.data.datasource.remote

//타이어(Tire) Data Source
interface TireDataSource {

}
