/*
 * Plain data holders for terms consent: a sign-up request carrying an OAuth provider, token and
 * per-term consents, and responses wrapping terms, update results or notification settings in a
 * data list.
 */
package kr.co.valratec.domain.model

class TermModel {
    data class TermWithSignUpRequestParam(
        val oauthProvider: String,
        val accessToken: String,
        val consents: List<TermUpdateRequestParam>,
    )

    data class TermUpdateRequestParam(
        val termId: String,
        val isConsented: Boolean,
        val isMarketing: Boolean,
    )

    data class UpdateResponse(
        val data: List<UpdateResult>,
    )

    data class UpdateResult(
        val isConsented: Boolean,
        val isMarketing: Boolean,
    )

    data class TermListResponse(
        val data: List<Term>,
    )

    /**
     * isChecked starts false and, alone among these fields, can change in place; url may be null.
     */
    data class Term(
        val id: String,
        val url: String?,
        val typeName: String,
        val isRequired: Boolean,
        val isMarketing: Boolean,
        var isChecked: Boolean = false,
    )

    data class NotificationResponse(
        val data: List<NotificationSetting>,
    )

    data class NotificationSetting(
        val type: String,
        val isEnabled: Boolean,
    )
}
