package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/*
 * Container of nested data models for tire shop reviews, tire sizes, size input parameters
 * and tire usage history detail responses.
 */
class TireDto {

    /**
     * isDeadlineOver is nullable, so a missing value stays distinct from false.
     */
    data class TireShopReviewEntity(
        @SerializedName("reviewId")
        val reviewId: Int,

        @SerializedName("shopId")
        val shopId: Int,

        @SerializedName("shopName")
        val shopName: String?,

        @SerializedName("shopImage")
        val shopImage: String?,

        @SerializedName("thumbUp")
        val thumbUp: Boolean,

        @SerializedName("promise")
        val promise: Int,

        @SerializedName("professional")
        val professional: Int,

        @SerializedName("clean")
        val clean: Int,

        @SerializedName("comment")
        val comment: String?,

        @SerializedName("isDeadlineOver")
        val isDeadlineOver: Boolean?
    )

    /**
     * Keys are uppercase; Gson leaves any absent key null.
     */
    data class TireSize(
        @SerializedName("ALL")
        var all: String?,
        @SerializedName("FRONT")
        var front: String?,
        @SerializedName("REAR")
        var rear: String?
    )

    /**
     * Only width is declared non-null; ratio and rimSize may be null.
     */
    data class TireSizeInputDetailParam(
        @SerializedName("width")
        val width: String,

        @SerializedName("ratio")
        val ratio: String?,

        @SerializedName("rimSize")
        val rimSize: String?
    )

    /**
     * The payload sits under "data"; the remaining response fields come from the inherited error
     * DTO.
     */
    data class TireUsageHistoryDetailDto(
        @SerializedName("data")
        val data: TireUsageHistoryDetailEntity
    ) : ValratecAPIIntegratedErrorDto()
}
