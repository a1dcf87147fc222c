package kr.co.valratec.data.datasource.remote

//타이어(Tire) V2 Data Source
interface TireV2DataSource {

}
