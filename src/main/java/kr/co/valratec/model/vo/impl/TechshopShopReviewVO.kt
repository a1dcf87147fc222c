/*
 * Holds one shop review read from JSON. The score, the flags and the registration and modification
 * timestamps are all nullable strings under the keys given in @SerializedName.
 */
package kr.co.valratec.model.vo.impl

import com.google.gson.annotations.SerializedName
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class TechshopShopReviewVO : ValratecVO() {
    @SerializedName("shopid") val shopId: String? = null
    @SerializedName("oid") val orderId: String? = null
    @SerializedName("score") val score: String? = null
    @SerializedName("desc") val desc: String? = null
    /**
     * This key is blocked, while the product review uses block.
     */
    @SerializedName("blocked") val isBlocked: String? = null
    @SerializedName("deleted") val deleted: String? = null
    @SerializedName("regdttm") val registrationDttm: String? = null
    @SerializedName("moddttm") val modifyDttm: String? = null
}
