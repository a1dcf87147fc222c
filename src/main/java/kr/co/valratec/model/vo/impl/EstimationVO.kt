package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Every property has a default, so an instance can be built with no arguments, and an unset
 * shopid, estid or period reads as 0. ad_brand is the only var, yet still counts in equals and
 * hashCode.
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
        var ad_brand: AdBrand? = null

) : ValratecVO() {

    /** The estimation's price sheets, one per payment type ("cash", "insurance"). */
    val prices: List<EstimationPriceVO>? = null

    fun getPriceByType(type: String?): EstimationPriceVO? = prices?.firstOrNull { it.type == type }

    /**
     * A plain class, not a data class, so EstimationVO equality compares ad_brand by reference.
     */
    class AdBrand(val brandid : String? = null,
                  val brandname : String? = null,
                  val imgUrl : String? = null) : ValratecVO()
}
