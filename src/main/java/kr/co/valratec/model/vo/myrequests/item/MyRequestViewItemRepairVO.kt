/*
 * Holds the fields of one request entry: reqid, dttm, regdttm, statuscode and the three Yn flags
 * are required, the rest nullable, and hasUnreadYn alone is a var that can change after
 * construction.
 */
package kr.co.valratec.model.vo.myrequests.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Since hasUnreadYn sits in the primary constructor, changing it also changes this instance's
 * equals and hashCode results.
 */
data class MyRequestViewItemRepairVO(
    val reqid: String,
    val estid: String?,
    val dttm: String,
    val regdttm: String,
    val statuscode: String,
    val thumb_w222: String?,
    val original_image_url: String?,
    var hasUnreadYn: String,
    val showWriteReviewYn: String,
    val showReviewYn: String,
    val shopname: String?,
    val bookdttm: String?,
    val carbrandname: String?,
    val paidYn: String?
): ValratecVO() {
}
