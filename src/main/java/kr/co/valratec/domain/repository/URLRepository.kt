/*
 * Declares the single fetch of the home footer URL model, wrapped in a ValratecResultWrapper.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.URLModel
import kr.co.valratec.domain.util.ValratecResultWrapper

interface URLRepository {
    suspend fun getHomeFooterUrl(): ValratecResultWrapper<URLModel.HomeFooterURLModel>
}
