package kr.co.valratec.data.datasource.remote

//마케팅(Marketing) Data Source Impl
class MarketingDataSourceImpl : MarketingDataSource {

}
