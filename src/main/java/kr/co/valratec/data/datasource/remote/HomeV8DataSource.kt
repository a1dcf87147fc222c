/*
 * Contract for the home screen sections: top contents, service categories, garage categories and
 * event banners. Each section is fetched by its own suspend call, and none of the calls takes an
 * argument.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.HomeV8EventBannersDto
import kr.co.valratec.data.model.HomeV8GarageCategoryDto
import kr.co.valratec.data.model.HomeV8ServiceCategoryDto
import kr.co.valratec.data.model.HomeV8TopContentsDto

//홈화면(HomeV8) Data Source
interface HomeV8DataSource {
    suspend fun getTopContents(): HomeV8TopContentsDto

    suspend fun getServiceCategory(): HomeV8ServiceCategoryDto

    suspend fun getGarageCategory(): HomeV8GarageCategoryDto

    suspend fun getEventBanners(): HomeV8EventBannersDto
}
