/*
 * Gson payload with a flag for showing the tire-change modal and a last change date that may be
 * null.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class TireExchangePeriodModalGetPlatformEntity(
    @SerializedName("isShowTireChangeModal")
    val isShowTireChangeModal: Boolean,
    @SerializedName("tireRecentChangeDate")
    val tireRecentChangeDate: String?
)
