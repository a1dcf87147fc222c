package kr.co.valratec.data.datasource.remote

// 내차(MyCar) Data Source
interface MyCarDataSource {

}
