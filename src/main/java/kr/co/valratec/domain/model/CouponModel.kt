package kr.co.valratec.domain.model

class CouponModel {

    data class CouponDataModel(
        val id: String?,
        val title: String,
        val discountType: String,
        val discountValue: String,
        val triggerMinPay: String,
        val maxDiscount: String,
        val issueInfo: IssueInfoModel?,
    )

    data class IssueInfoModel(
        val id: String,
        val couponId: String,
        val userKey: String,
        val identifier: String,
        val title: String,
        val maxCntUsage: String,
        val source: String,
        val statusCode: String,
        val deleted: String,
        val startUseDttm: String,
        val endUseDttm: String,
        val startExecDttm: String,
        val endExecDttm: String,
        val regdttm: String,
        val moddttm: String?,
        val readdttm: String?
    )

    data class UnReadCouponCount(
        val count: Int?
    )

    data class CouponGroupModel(
        val usable: UsableModel,
        val expired: ExpiredModel,
        val unavailable: UnavailableModel
    ) {
        /**
         * Replaces the generated toString, so logs label this group as CouponModel rather than
         * CouponGroupModel.
         */
        override fun toString(): String =
            "CouponModel(usable=$usable, expired=$expired, unavailable=$unavailable)"
    }

    /**
     * count is stored apart from data and is not derived from the list, which may be null.
     */
    data class UsableModel(
        val count: Int,
        val data: List<CouponDataModel>?,
    )

    data class ExpiredModel(
        val count: Int,
        val data: List<CouponDataModel>?,
    )

    data class UnavailableModel(
        val count: Int,
        val data: List<UnavailableDataModel>?
    )

    /**
     * errorMessage is mutable and part of equals/hashCode, so changing it alters equality for
     * instances already in sets or map keys.
     */
    data class UnavailableDataModel(
        val coupon: CouponDataModel,
        var errorMessage: String?
    )

}
