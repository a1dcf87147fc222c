/*
 * Gson model for the "bannerItems" list, which may be null.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class BannerPlatformEntity(
    @SerializedName("bannerItems")
    val bannerItems: List<Banner>?
)
