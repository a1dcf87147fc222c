/*
 * Fetches four home-screen sections through a remote data source and turns each response into
 * domain models. Each public method runs one data source call inside
 * ValratecSuspendAPI.safeIntegratedApiCall, passing the shared event bus and the IO dispatcher,
 * then branches on the wrapped result. The methods share no mutable state and need no call order,
 * so callers may invoke them in any order or concurrently. Top contents yields one model, and the
 * other three yield lists that keep the order of the response.
 */
package kr.co.valratec.data.repository

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.HomeV8DataSource
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI
import kr.co.valratec.domain.model.HomeV8BadgeModel
import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.model.HomeV8TopContentsModel
import kr.co.valratec.domain.model.getLocationType
import kr.co.valratec.domain.repository.HomeV8Repository
import kr.co.valratec.domain.util.ValratecResultWrapper

/**
 * This maps the home screen's remote responses into domain models. Every method keeps the same
 * contract: pass errors through, and map the data only on ValratecSuccess.
 */
class HomeV8RepositoryImpl(
    private val eventBus: EventBus,
    private val homeV8DataSource: HomeV8DataSource,
) : HomeV8Repository {
    /**
     * Reads the single top-contents item. Its id comes from the response data, while the five
     * display fields come from metaInfo. Two fields are renamed on the way: subtitle becomes
     * subTitle and cta becomes ctaTitle.
     */
    override suspend fun getHomeV8TopContents(): ValratecResultWrapper<HomeV8TopContentsModel> {
        // Uses the same wrapper, event bus and Dispatchers.IO as the other three methods, so the
        // mapping below only ever handles the wrapped outcome and never a raw response.
        val apiResult = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            homeV8DataSource.getTopContents()
        }

        // The error variants are rebuilt field by field so the result carries the model type. A
        // new field on ValratecError must be copied here and in the other three methods, or it is
        // silently dropped.
        return when (apiResult) {
            is ValratecResultWrapper.ValratecError ->
                ValratecResultWrapper.ValratecError(
                    code = apiResult.code,
                    toastMessage = apiResult.toastMessage,
                    extra = apiResult.extra
                )

            is ValratecResultWrapper.NetworkError ->
                ValratecResultWrapper.NetworkError(
                    toastMessage = apiResult.toastMessage
                )

            is ValratecResultWrapper.ValratecSuccess ->
                ValratecResultWrapper.ValratecSuccess(
                    HomeV8TopContentsModel(
                        id = apiResult.value.data.id,
                        title = apiResult.value.data.metaInfo.title,
                        subTitle = apiResult.value.data.metaInfo.subtitle,
                        imageUrl = apiResult.value.data.metaInfo.imageUrl,
                        ctaTitle = apiResult.value.data.metaInfo.cta,
                        ctaUrl = apiResult.value.data.metaInfo.ctaUrl
                    )
                )

            else ->
                ValratecResultWrapper.NetworkError(
                    toastMessage = "error"
                )
        }
    }

    /**
     * Maps each service-category entry to a model in response order. An empty data list still
     * gives ValratecSuccess, holding an empty list.
     */
    override suspend fun getHomeV8ServiceCategory(): ValratecResultWrapper<List<HomeV8ServiceCategoryModel>> {
        val apiResult = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            homeV8DataSource.getServiceCategory()
        }

        // Any variant other than the three named ones falls to else and is reported as a
        // NetworkError with the fixed message "error". Callers therefore see a network failure
        // instead of an unknown state, and the same holds in all four methods.
        return when (apiResult) {
            is ValratecResultWrapper.ValratecError ->
                ValratecResultWrapper.ValratecError(
                    code = apiResult.code,
                    toastMessage = apiResult.toastMessage,
                    extra = apiResult.extra
                )

            is ValratecResultWrapper.NetworkError ->
                ValratecResultWrapper.NetworkError(
                    toastMessage = apiResult.toastMessage
                )

            is ValratecResultWrapper.ValratecSuccess -> {
                val list = mutableListOf<HomeV8ServiceCategoryModel>()
                // The list starts empty and is filled in one step, so it holds exactly one model
                // per entry. Three entries give three models, and none are filtered out.
                list.addAll(
                    apiResult.value.data.map {
                        // The badge model is null when either the entry's badge or its metaInfo is
                        // absent, so a category without a badge still maps normally.
                        HomeV8ServiceCategoryModel(
                            locationType = getLocationType(it.locationType),
                            title = it.metaInfo.title,
                            subTitle = it.metaInfo.subTitle,
                            url = it.metaInfo.url,
                            uri = try {
                                // Any exception from parsing leaves uri null. The raw url is still
                                // passed on, so a bad link never fails the whole list.
                                Uri.parse(it.metaInfo.url)
                            } catch (e: Exception) {
                                null
                            },
                            imageUrl = it.metaInfo.imageUrl,
                            homeV8BadgeModel = it.badge?.metaInfo?.let { metaInfo ->
                                HomeV8BadgeModel(
                                    title = metaInfo.title,
                                    color = metaInfo.color,
                                    bgColor = metaInfo.bgColor
                                )
                            }
                        )
                    }
                )
                // The returned list is the mutable list built above, exposed only through the List
                // type of the result.
                ValratecResultWrapper.ValratecSuccess(list)
            }

            else ->
                ValratecResultWrapper.NetworkError(
                    toastMessage = "error"
                )
        }
    }

    /**
     * Garage banners are read from data.bannerItems, not from data itself. Each item keeps its
     * position from the response.
     */
    override suspend fun getHomeV8GarageCategory(): ValratecResultWrapper<List<HomeV8GarageBannerItemModel>> {
        val apiResult = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            // Only this data source call differs between the four methods; the wrapping and error
            // handling are the same.
            homeV8DataSource.getGarageCategory()
        }

        return when (apiResult) {
            is ValratecResultWrapper.ValratecError ->
                ValratecResultWrapper.ValratecError(
                    code = apiResult.code,
                    toastMessage = apiResult.toastMessage,
                    extra = apiResult.extra
                )

            is ValratecResultWrapper.NetworkError ->
                ValratecResultWrapper.NetworkError(
                    toastMessage = apiResult.toastMessage
                )

            is ValratecResultWrapper.ValratecSuccess ->
                ValratecResultWrapper.ValratecSuccess(
                    apiResult.value.data.bannerItems.map {
                        // Only these three fields
                        // are kept.
                        HomeV8GarageBannerItemModel(
                            title = it.title,
                            imageUrl = it.imageUrl,
                            url = it.url
                        )
                    }
                )

            else ->
                ValratecResultWrapper.NetworkError(
                    toastMessage = "error"
                )
        }
    }

    /**
     * Here the response data is itself the list of banners. Each banner becomes one model, and an
     * empty response gives a success with an empty list.
     */
    override suspend fun getHomeV8EventBanners(): ValratecResultWrapper<List<HomeV8EventBannerItemModel>> {
        val apiResult = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            homeV8DataSource.getEventBanners()
        }

        return when (apiResult) {
            is ValratecResultWrapper.ValratecError ->
                ValratecResultWrapper.ValratecError(
                    code = apiResult.code,
                    toastMessage = apiResult.toastMessage,
                    extra = apiResult.extra
                )

            is ValratecResultWrapper.NetworkError ->
                ValratecResultWrapper.NetworkError(
                    toastMessage = apiResult.toastMessage
                )

            is ValratecResultWrapper.ValratecSuccess ->
                ValratecResultWrapper.ValratecSuccess(
                    apiResult.value.data.map {
                        // The id is copied through unchanged, so callers can tell banners apart
                        // even when two share the same image or url.
                        HomeV8EventBannerItemModel(
                            id = it.id,
                            imageUrl = it.imageUrl,
                            url = it.url
                        )
                    }
                )

            else ->
                ValratecResultWrapper.NetworkError(
                    toastMessage = "error"
                )
        }
    }
}
