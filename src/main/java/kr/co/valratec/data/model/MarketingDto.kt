/*
 * Gson model for a marketing-agreement reply, wrapping its result alongside error fields inherited
 * from ValratecAPIIntegratedErrorDto.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class MarketingDto {
    data class MarketingAgreementV2Dto(
        @SerializedName("result")
        val result: MarketingAgreementV2Entity
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Both fields are nullable, so callers must handle either being absent.
     */
    data class MarketingAgreementV2Entity(
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("isAgreed")
        val isAgreed: Boolean?
    )
}
