/*
 * Declares four GET calls with no parameters that load service categories, garage categories,
 * event banners and live top contents, each into its own DTO.
 */
package kr.co.valratec.data.api

import kr.co.valratec.data.model.HomeV8EventBannersDto
import kr.co.valratec.data.model.HomeV8GarageCategoryDto
import kr.co.valratec.data.model.HomeV8ServiceCategoryDto
import kr.co.valratec.data.model.HomeV8TopContentsDto
import retrofit2.http.GET

interface HomeV8Service {
    /**
     * No call here depends on another, so callers may run them in any order or concurrently.
     */
    @GET("banners/banner-type/service-category")
    suspend fun getServiceCategories(): HomeV8ServiceCategoryDto

    @GET("banners/garage_category")
    suspend fun getGarageCategories(): HomeV8GarageCategoryDto

    @GET("home/event-banners")
    suspend fun getEventBanners(): HomeV8EventBannersDto

    @GET("home/top-contents/live")
    suspend fun getTopContents(): HomeV8TopContentsDto
}
