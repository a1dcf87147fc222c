/*
 * Parameters for updating user info; only name is required, and confirm_info_yn defaults to "N"
 * when omitted.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class AuthUserInfoUpdateParamsVO(
        val name: String,
        val mobilenum: String? = null,
        val nickname: String? = null,
        val platenum: String? = null,
        val confirm_info_yn: String = "N",
) : ValratecVO()
