package kr.co.valratec.model.vo.impl

import com.google.gson.annotations.SerializedName
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * The techshop orders of one user: each entry ties an order (mt_svc_reserve_hist_key, the order
 * id the app holds) to the user's techshop key and the reservation key.
 */
data class TechshopUsageHistoryVO(
        @SerializedName("data") val data: List<Item>
) : ValratecVO() {
    data class Item(
            @SerializedName("mt_svc_reserve_hist_key") val mtSvcReserveHistKey: String?,
            @SerializedName("mt_user_key") val mtUserKey: String?,
            @SerializedName("mt_svc_reserve_key") val mtSvcReserveKey: String?
    )
}
