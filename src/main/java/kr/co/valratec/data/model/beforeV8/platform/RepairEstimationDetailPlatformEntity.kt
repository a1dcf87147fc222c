/*
 * Holds one repair estimate's full detail as Gson builds it from JSON. The shop, the estimate, the
 * rating, the reviews and the after-repair gallery each sit in their own nested type.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairEstimationDetailPlatformEntity (
    @SerializedName("estId") val estId: String,
    @SerializedName("shop") val repairEstDetailShopInfo: RepairEstDetailShopInfo,
    @SerializedName("estimation") val repairEstDetailEstimation: RepairEstDetailEstimation,
    @SerializedName("freeService") val freeService: String?,
    @SerializedName("requestService") val requestService: String?,
    @SerializedName("payWhen") val payWhen: String,
    @SerializedName("rating") val repairEstDetailReviewRating: RepairEstDetailShopReviewRating?,
    @SerializedName("repairDuration") val repairDuration: String,
    @SerializedName("reviews") val repairEstDetailReviews: List<RepairEstDetailShopReviewItem>?,
    @SerializedName("afterGalleries") val repairEstDetailAfterGalleryInfo: RepairEstDetailAfterGalleryInfo,
    @SerializedName("emptyReviewComment") val emptyReviewComment: String?,
    @SerializedName("showAllReviewBtn") val showAllReviewBtn: Boolean,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("maxStatusCode") val maxStatusCode: Int,
    @SerializedName("totalReviewCount") val totalReviewCount: Int,
    @SerializedName("warranty") val warranty: String,
    @SerializedName("warrantyDesc") val warrantyDesc: String
)
