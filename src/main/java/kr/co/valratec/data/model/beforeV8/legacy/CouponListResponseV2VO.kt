/*
 * Models a coupon-list reply as an optional error plus an optional result, with every class
 * extending ValratecVO. The result sorts coupons into usable, expired and unavailable groups; each
 * group pairs a count with a nullable list, and unavailable entries wrap a coupon together with a
 * message. Coupon amounts and issue fields are all nullable strings, so callers must parse and
 * null-check them.
 */
package kr.co.valratec.data.model.beforeV8.legacy

/**
 * Both fields default to null, so a reply may carry an error, a result, both or neither.
 */
data class CouponListResponseV2VO(
    val error : ErrorVO ? = null,
    val result : CouponListVO ? = null
) : ValratecVO() {

    /**
     * The three groups are non-null, but each group's list may be null; nothing here ties count to
     * the list size.
     */
    data class CouponListVO(
        val usable : UsableVO,
        val expired : ExpiredVO,
        val unavailable : UnavailableVO
    ): ValratecVO(){

        data class UsableVO(
            val count : Int,
            val data : List<DataVO>?
        ): ValratecVO()

        data class ExpiredVO(
            val count : Int,
            val data : List<DataVO>?
        ): ValratecVO()

        data class UnavailableVO(
            val count : Int,
            val data : List<UnavailableDataVO>?
        ): ValratecVO()

        /**
         * The coupon is required, while errorMessage is mutable and may stay null.
         */
        data class UnavailableDataVO(
            val coupon : DataVO,
            var errorMessage : String ? = null
        ): ValratecVO()

        /**
         * Every field is a nullable string, and title is the only mutable one.
         */
        data class DataVO(
            val id : String ? = null,
            var title : String ? = null,
            val discountType : String ? = null,
            val discountValue : String ? = null,
            val triggerMinPay : String ? = null,
            val maxDiscount : String ? = null,
            val issueInfo : IssueInfoVO ? = null
        ): ValratecVO(){

            data class IssueInfoVO(
                val id : String ? = null,
                val couponId : String ? = null,
                val userkey : String ? = null,
                val identifier : String ? = null,
                val title : String ? = null,
                val maxCntUsage : String ? = null,
                val source : String ? = null,
                val statuscode : String ? = null,
                val deleted : String ? = null,
                val startUseDttm : String ? = null,
                val endUseDttm : String ? = null,
                val startExecDttm : String ? = null,
                val endExecDttm : String ? = null,
                val regdttm : String ? = null,
                val moddttm : String ? = null
            ): ValratecVO()

            /**
             * Prints all seven constructor properties in data-class format, including the nested
             * issueInfo through its own generated toString.
             */
            override fun toString(): String {
                return "DataVO(id=$id, title=$title, discountType=$discountType, discountValue=$discountValue, triggerMinPay=$triggerMinPay, maxDiscount=$maxDiscount, issueInfo=$issueInfo)"
            }

        }
    }
}
