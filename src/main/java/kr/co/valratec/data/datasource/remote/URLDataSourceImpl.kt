package kr.co.valratec.data.datasource.remote

// URL Data Source Impl
class URLDataSourceImpl : URLDataSource {

}
