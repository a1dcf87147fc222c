package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.URLDto
import kr.co.valratec.valratec_utils.config.AppConfig

// URL Data Source Impl
class URLDataSourceImpl : URLDataSource {

    // used by URLRepositoryImpl
    /** The home footer page on the web host; the build's host serves as both addresses. */
    override suspend fun getHomeFooterUrl(): URLDto.HomeFooterDto {
        val url = "${AppConfig.webBaseUrl}/footer"
        return URLDto.HomeFooterDto(prodURL = url, devURL = url)
    }
}
