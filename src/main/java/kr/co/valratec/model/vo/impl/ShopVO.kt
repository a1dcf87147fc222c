package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.Strings

class ShopVO : ValratecVO() {
    val shopname: String? = null
    val files: List<ImageInfoVO>? = null
    val ownerimgurl: String? = null
    val mobilenum: String? = null

    // Falls back to the mobile number when no usable call number is set
    val callmentnumber: String? = null
        get() = if (StringUtils.isEmpty(field) || Strings.CS.equals(field, "--")) {
            // mobilenum is returned unchecked, so the getter can still yield null or a blank.
            mobilenum
        } else {
            field
        }

    // used by activity/estimation (ReservationActivity, ReservationConfirmDecorator, ReviewShopActivity)
    val shopid: Int = 0
    val area: AreaVO? = null
    val picname: String? = null
    // used by activity/estimation/box/adapter/EstimationAdapter (a row of the estimation box)
    val premiumyn: String? = null
    val area2Depth: String? = null
    val distance: String? = null
    val avg_rating: String? = null
    val reviewcnt: String? = null
    val aftergalcnt: String? = null
    val business_type: String? = null
    val business_type_summary: String? = null
    // used by activity/estimation/box/listener/EstimationAdapterListenerImp
    val address: String? = null
    // used by SelectLocationMapActivity
    /** Longitude, as text. */
    val point_wx: String? = null
    /** Latitude, as text. */
    val point_wy: String? = null
}
