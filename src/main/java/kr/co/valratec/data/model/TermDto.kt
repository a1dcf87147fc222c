/*
 * Groups Gson-mapped data classes for consent to terms and for notification settings. Each
 * response wrapper reads a list from the "data" JSON key and extends ValratecRenewalErrorDto,
 * while the request classes carry only ids or types plus a boolean flag.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class TermDto {

    data class Term(
        val id: String,
        val url: String?,
        val type: String,
        val typeName: String,
        val isRequired: Boolean,
        val executedAt: String,
        val subject: TermSubject,
        val isMarketing: Boolean
    )

    data class TermSubject(
        val id: String,
        val type: String
    )

    /**
     * Gson fills data from the "data" key, and any remaining fields come from
     * ValratecRenewalErrorDto.
     */
    data class TermListResponseDto(
        @SerializedName("data")
        val data: List<Term>
    ) : ValratecRenewalErrorDto()

    /**
     * Holds one consent decision per term and also serves as the element type of
     * TermSignUpRequestParamDto.consents.
     */
    data class TermUpdateRequestParamDto(
        val termId: String,
        val isConsented: Boolean
    )

    data class TermUpdateResult(
        val termId: String,
        val termType: String,
        val termName: String,
        val isConsented: Boolean,
        val isMarketing: Boolean
    )

    data class TermUpdateResultResponseDto(
        @SerializedName("data")
        val data: List<TermUpdateResult>
    ) : ValratecRenewalErrorDto()

    /**
     * Sign-up sends its consents in the same per-term shape as a standalone consent update.
     */
    data class TermSignUpRequestParamDto(
        val oauthProvider: String,
        val accessToken: String,
        val consents: List<TermUpdateRequestParamDto>
    )

    data class NotificationSetting(
        val id: String,
        val createdAt: String,
        val updatedAt: String,
        val userId: String,
        val type: String,
        val isEnabled: Boolean
    )

    data class NotificationResponseDto(
        @SerializedName("data")
        val data: List<NotificationSetting>
    ) : ValratecRenewalErrorDto()

    /**
     * Names the setting by its type string rather than by id and carries only the new enabled
     * flag.
     */
    data class NotificationUpdateRequestParamDto(
        val type: String,
        val isEnabled: Boolean
    )

}
