/*
 * Requests the banner for the "tire_list_top" slot and posts its data to bannerData; on either
 * failure kind bannerData keeps its previous value.
 */
package kr.co.valratec.presentation.mvvm.viewmodel

import kr.co.valratec.data.model.beforeV8.platform.BannerPlatformDto
import kr.co.valratec.domain.util.ValratecResultWrapper

internal suspend fun TireListViewModel.callBannerTireListTop() {
    val result = platformRepository.getBanner("tire_list_top")
    when (result) {
        is ValratecResultWrapper.ValratecSuccess -> {
            "callBannerTireListTop API success " + result
            // Assumes the success value is a BannerPlatformDto; any other type throws
            // ClassCastException.
            bannerData.postValue((result.value as BannerPlatformDto).data)
        }

        is ValratecResultWrapper.ValratecError -> {
        }

        is ValratecResultWrapper.NetworkError -> {
        }
    }
}
