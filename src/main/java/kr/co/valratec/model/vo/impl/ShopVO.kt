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

    // used by SelectLocationMapActivity
    /** Longitude, as text. */
    val point_wx: String? = null
    /** Latitude, as text. */
    val point_wy: String? = null
}
