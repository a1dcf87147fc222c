package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.URLDto

// URL Data Source
interface URLDataSource {
    // used by URLRepositoryImpl
    suspend fun getHomeFooterUrl(): URLDto.HomeFooterDto
}
