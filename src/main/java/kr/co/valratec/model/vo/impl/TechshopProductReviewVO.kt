/*
 * Holds one product review read from JSON, with each property filled from the key named in its
 * @SerializedName. Ratings, timestamps and the block flag all arrive as nullable strings for
 * callers to convert, and a missing key leaves its property null.
 */
package kr.co.valratec.model.vo.impl

import com.google.gson.annotations.SerializedName
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class TechshopProductReviewVO : ValratecVO() {
    @SerializedName("ratings") val ratings: String? = null
    @SerializedName("review") val review: String? = null
    @SerializedName("createdAt") val createdAt: String? = null
    @SerializedName("updatedAt") val updatedAt: String? = null
    /**
     * The key is block, and its value is text rather than a Boolean, so callers decide what counts
     * as blocked by comparing strings.
     */
    @SerializedName("block") val isBlocked: String? = null
    @SerializedName("mt_user_key") val mtUserKey: String? = null
    @SerializedName("oid") val orderId: String? = null
    @SerializedName("mt_svc_type_name") val mtSvcTypeName: String? = null

    // used by TechshopUsageHistoryDetailActivity: the keys and image the modification page takes
    @SerializedName("image") val image: String? = null
    @SerializedName("shop_key") val shopKey: String? = null
    @SerializedName("mt_svc_type_key") val mtSvcTypeKey: String? = null
    @SerializedName("mt_svc_reserve_key") val mtSvcReserveKey: String? = null
}
