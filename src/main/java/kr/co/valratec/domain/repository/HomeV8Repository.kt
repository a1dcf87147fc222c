/*
 * Declares the four fetches behind the home screen. The top contents come back as one model. The
 * service categories, garage banners and event banners come back as lists. Each result is wrapped
 * in a ValratecResultWrapper.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.model.HomeV8TopContentsModel
import kr.co.valratec.domain.util.ValratecResultWrapper

interface HomeV8Repository {
    suspend fun getHomeV8TopContents(): ValratecResultWrapper<HomeV8TopContentsModel>

    suspend fun getHomeV8ServiceCategory(): ValratecResultWrapper<List<HomeV8ServiceCategoryModel>>

    /**
     * The payload is a list of garage banner items.
     */
    suspend fun getHomeV8GarageCategory(): ValratecResultWrapper<List<HomeV8GarageBannerItemModel>>

    suspend fun getHomeV8EventBanners(): ValratecResultWrapper<List<HomeV8EventBannerItemModel>>
}
