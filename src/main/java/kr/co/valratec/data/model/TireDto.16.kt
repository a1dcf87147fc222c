package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class TireDto {

    data class TireUsageHistoryDetailEntity(
        @SerializedName("reservationId")
        val reservationId: Int,
        @SerializedName("statusId")
        val statusId: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("statusComment")
        val statusComment: String,
        @SerializedName("reservation")
        val reservation: Reservation,
        @SerializedName("location")
        val location: Location,
        @SerializedName("payment")
        val payment: Payment,
        @SerializedName("cancelNoticeImageUrl")
        val cancelNoticeImageUrl: String,
        @SerializedName("helpInfoUrl")
        val helpInfoUrl: String,
        @SerializedName("isShowCancelBtn")
        val isShowCancelBtn: Boolean,
        @SerializedName("isShowChangeBtn")
        val isShowChangeBtn: Boolean,
        @SerializedName("isShowReviewViewBtn")
        val isShowReviewViewBtn: Boolean,
        @SerializedName("isShowReviewWriteBtn")
        val isShowReviewWriteBtn: Boolean
    )

}
