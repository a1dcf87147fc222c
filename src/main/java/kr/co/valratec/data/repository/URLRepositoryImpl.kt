/*
 * Builds the home footer model from the URL the remote data source returns, taking an optional
 * background colour from that URL's bgColor query parameter, and always wraps the result as a
 * success.
 */
package kr.co.valratec.data.repository

import android.net.Uri
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.URLDataSource
import kr.co.valratec.domain.model.URLModel
import kr.co.valratec.domain.repository.URLRepository
import kr.co.valratec.domain.util.ValratecResultWrapper

class URLRepositoryImpl(
    eventBus: EventBus,
    private val urlDataSource: URLDataSource
) : URLRepository {

    override suspend fun getHomeFooterUrl(): ValratecResultWrapper<URLModel.HomeFooterURLModel> {
        val dataResponse = urlDataSource.getHomeFooterUrl()
        val bgUrl = dataResponse.prodURL
        var bgColor: String? = null
        if (bgUrl.contains("bgColor")) {
            // The value gets a #FF prefix, so bgColor=1A2B3C becomes #FF1A2B3C; if the parameter
            // is absent the colour stays null.
            bgColor = Uri.parse(bgUrl).getQueryParameter("bgColor")?.let {
                "#FF$it"
            }
        }
        val result = URLModel.HomeFooterURLModel(
            url = bgUrl,
            backgroundColor = bgColor
        )
        return ValratecResultWrapper.ValratecSuccess(result)
    }

}
