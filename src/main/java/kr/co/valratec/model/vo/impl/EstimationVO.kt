/*
 * Carries one estimation record with the shop, the request it answers, prices, payment statement,
 * review and ad data nested as optional objects. Ids and period default to 0 and other fields to
 * null when absent. getPriceByType returns the first price entry whose type equals the argument,
 * so later entries with a duplicate type are never returned. ad_brand is the only var and can be
 * replaced after construction.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * As a data class, equals, hashCode and copy cover every constructor field, nested objects
 * included. Every parameter has a default, so it can be built with no arguments.
 */
data class EstimationVO(
        val shop: ShopVO? = null,
        val reqbookingyn: String? = null,
        val shopid: Int = 0,
        val reqid: String? = null,
        val statusname: String? = null,
        val statuscode: String? = null,
        val moddttm: String? = null,
        val bookmobile: String? = null,
        val bookdttm: String? = null,
        val bookusername: String? = null,
        val picname: String? = null,
        val picmobile: String? = null,
        val pickuparea: String? = null,
        val hashedid: String? = null,
        val finishdesc: String? = null,
        val pusheventyn: String? = null,
        val needpartestyn: String? = null,
        val deleted: String? = null,
        val finishimgurl: String? = null,
        val estimationReq: EstimationRequestVO? = null,
        val regdttm: String? = null,
        val commentyn: String? = null,
        val etcdesc: String? = null,
        val estid: Int = 0,
        val desc: String? = null,
        val sha1: String? = null,
        val readyn: String? = null,
        val estimatedyn: String? = null,
        val partrequestedyn: String? = null,
        val period: Int = 0,
        val period_unit: String? = null,
        val includedyn: String? = null,
        val ad_brandid: String? = null,
        val rerequest: String? = null,
        var ad_brand: AdBrand? = null,
        // used by activity/estimation/ReviewShopActivity
        val review: ShopReviewVO? = null,
        // used by activity/estimation/box (estimation box rows, warranty page)
        val price: List<EstimationPriceVO>? = null,
        val pay_statement: PayStatementVO? = null,
        val ad_est_words: List<AdEstWordsVO>? = null

) : ValratecVO() {

    // A plain class rather than a data class, so two AdBrand instances compare by identity.
    class AdBrand(val brandid : String? = null,
                  val brandname : String? = null,
                  val imgUrl : String? = null) : ValratecVO()

    /** The shop's price sheet of one payment type ("cash", "insurance"); null when it gave none. */
    fun getPriceByType(type: String?): EstimationPriceVO? = price?.firstOrNull { it.type == type }
}
