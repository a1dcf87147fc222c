package kr.co.valratec.activity.techshop

import android.net.Uri
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.valratec_utils.config.AppConfig

/**
 * The techshop review pages: app init's techshop review URL (urls.techShopUrls.review, a path on
 * AppConfig.webHost when it starts with "/") with the order's keys as query parameters.
 */
object TechshopNewPayManager {

    fun getShopReviewUrl(shopKey: String?, oid: String, mtUserKey: String): String =
        reviewUrl("shop", "shop_key" to shopKey, "oid" to oid, "mt_user_key" to mtUserKey)

    fun getProductReviewUrl(shopKey: String?, oid: String, mtUserKey: String, mtSvcTypeKey: String): String =
        reviewUrl("product", "shop_key" to shopKey, "oid" to oid, "mt_user_key" to mtUserKey, "mt_svc_type_key" to mtSvcTypeKey)

    /**
     * The written review comes back to the page for editing; its image goes as "images".
     * [legacyWebView] (Android 7 and older) changes nothing here: Uri encodes alike on every version.
     */
    fun getProductReviewModificationUrl(
        shopKey: String?, oid: String, userKey: String, mtSvcTypeKey: String, mtSvcReserveKey: String,
        ratings: String, review: String, images: ArrayList<String>?, legacyWebView: Boolean
    ): String = reviewUrl(
        "product_modify", "shop_key" to shopKey, "oid" to oid, "userkey" to userKey,
        "mt_svc_type_key" to mtSvcTypeKey, "mt_svc_reserve_key" to mtSvcReserveKey, "ratings" to ratings,
        "review" to review,
        "images" to images?.joinToString(",")
    )

    private fun reviewUrl(type: String, vararg params: Pair<String, String?>): String {
        val base = PreloadableDataController.appInitData?.urls?.techShopUrls?.review ?: ""
        val url = if (base.startsWith("/")) "https://${AppConfig.webHost}$base" else base
        val builder = Uri.parse(url).buildUpon().appendQueryParameter("type", type)
        params.forEach { (key, value) -> value?.let { builder.appendQueryParameter(key, it) } }
        return builder.build().toString()
    }
}
