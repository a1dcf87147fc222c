/*
 * Holds seven required string fields of terms and consent answers; as a data class it compares and
 * copies by them.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class SignupTermUpdateParamsVO(val confirm_info_yn: String, val terms_of_service: String, val privacy_consent:String,
                                    val location:String, val optional_privacy_consent:String, val marketing_consent:String,val offer_to_3rd_party:String) : ValratecVO()
