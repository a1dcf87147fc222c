/*
 * Implements the home screen source as one-line forwards to HomeV8Service. It keeps no state
 * between calls, so every call goes to the service again and returns the service DTO unchanged.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.HomeV8Service
import kr.co.valratec.data.model.HomeV8EventBannersDto
import kr.co.valratec.data.model.HomeV8GarageCategoryDto
import kr.co.valratec.data.model.HomeV8ServiceCategoryDto
import kr.co.valratec.data.model.HomeV8TopContentsDto

//V8 홈화면 Data Source Impl
class HomeV8DataSourceImpl(
    private val homeV8Service: HomeV8Service
) : HomeV8DataSource {
    override suspend fun getTopContents(): HomeV8TopContentsDto = homeV8Service.getTopContents()

    /**
     * The singular getServiceCategory maps to the plural service method getServiceCategories.
     * Garage categories below follow the same pattern.
     */
    override suspend fun getServiceCategory(): HomeV8ServiceCategoryDto = homeV8Service.getServiceCategories()

    override suspend fun getGarageCategory(): HomeV8GarageCategoryDto = homeV8Service.getGarageCategories()

    override suspend fun getEventBanners(): HomeV8EventBannersDto = homeV8Service.getEventBanners()
}
