/*
 * Models an authenticated-user response as nested data classes, each extending ValratecVO: an
 * optional error, an optional user result, and the user's optional term-consent record.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

/**
 * Both properties default to null, so either, both or neither may be set.
 */
data class AuthUserV2VO(
    val error: ErrorVO? = null,
    val result: AuthUserVO? = null
) : ValratecVO() {

    /**
     * Only the first seven strings and confirm_info_yn are non-nullable.
     */
    data class AuthUserVO(
        val authuserid: String,
        val regdttm: String,
        val moddttm: String,
        val deleted: String,
        val authuserkey: String,
        val service: String,
        val lastlogin: String,
        val mobilenum: String?,
        val hashed_mobilenum: String?,
        val email: String?,
        val name: String?,
        val nickname: String?,
        val profile_imgurl: String?,
        val just_created_yn: String?,
        val confirm_info_yn: String,   //정보 확인 여부
        val detail: Map<String, String>?,
        val meta: Map<String, String>?,
        val term_info: AuthUserTermInfoVO?
    ) : ValratecVO() {

        /**
         * Every consent field is a non-nullable string.
         */
        data class AuthUserTermInfoVO(
            val terms_of_service: String,
            val privacy_consent: String,
            val location: String,
            val offer_to_3rd_party: String,
            val optional_privacy_consent: String,
            val marketing_consent: String
        ) : ValratecVO()
    }
}
