package kr.co.valratec.data.datasource.remote

// URL Data Source
interface URLDataSource {
    
}
