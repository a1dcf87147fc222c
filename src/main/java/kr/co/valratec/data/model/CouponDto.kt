/*
 * Gson maps a coupon-list API response onto these nested data classes: the envelope's "result"
 * holds three buckets, usable, expired and unavailable, each with a count and an optional list.
 * Usable and expired entries are plain coupon records, while unavailable entries pair a coupon
 * with an error message. A coupon may also carry issue details.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class CouponDto {
    /**
     * Subclasses ValratecAPIIntegratedErrorDto, so fields that base class declares are read from
     * the same JSON object as result.
     */
    data class CouponListDto(@SerializedName("result") val result: CouponListEntity) :
        ValratecAPIIntegratedErrorDto()

    data class CouponListEntity(
        @SerializedName("usable") val usable: UsableVO,
        @SerializedName("expired") val expired: ExpiredVO,
        @SerializedName("unavailable") val unavailable: UnavailableVO
    )

    /**
     * Count and data arrive as separate keys, so count need not match the list size, and data is
     * null when the key is absent.
     */
    data class UsableVO(
        @SerializedName("count") val count: Int,
        @SerializedName("data") val data: List<CouponDataVO>?
    )

    data class ExpiredVO(
        @SerializedName("count") val count: Int,
        @SerializedName("data") val data: List<CouponDataVO>?
    )

    data class UnavailableVO(
        @SerializedName("count") val count: Int,
        @SerializedName("data") val data: List<UnavailableDataVO>?
    )

    data class UnavailableDataVO(
        @SerializedName("coupon") val coupon: CouponDataVO,
        @SerializedName("errorMessage") var errorMessage: String?
    )

    /**
     * Amounts stay strings exactly as sent; title and errorMessage are var, so callers can rewrite
     * them after parsing.
     */
    data class CouponDataVO(
        @SerializedName("id") val id: String?,
        @SerializedName("title") var title: String,
        @SerializedName("discountType") val discountType: String,
        @SerializedName("discountValue") val discountValue: String,
        @SerializedName("triggerMinPay") val triggerMinPay: String,
        @SerializedName("maxDiscount") val maxDiscount: String,
        @SerializedName("issueInfo") val issueInfo: IssueInfoVO?
    )

    /**
     * Gson fills fields by reflection, so these non-null Strings still end up null when a key is
     * missing.
     */
    data class IssueInfoVO(
        @SerializedName("id") val id: String,
        @SerializedName("couponId") val couponId: String,
        @SerializedName("userkey") val userkey: String,
        @SerializedName("identifier") val identifier: String,
        @SerializedName("title") val title: String,
        @SerializedName("maxCntUsage") val maxCntUsage: String,
        @SerializedName("source") val source: String,
        @SerializedName("statuscode") val statuscode: String,
        @SerializedName("deleted") val deleted: String,
        @SerializedName("startUseDttm") val startUseDttm: String,
        @SerializedName("endUseDttm") val endUseDttm: String,
        @SerializedName("startExecDttm") val startExecDttm: String,
        @SerializedName("endExecDttm") val endExecDttm: String,
        @SerializedName("regdttm") val regdttm: String,
        @SerializedName("moddttm") val moddttm: String?,
        @SerializedName("readdttm") val readdttm: String?
    )
}
