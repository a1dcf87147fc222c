package kr.co.valratec.model.vo

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * All four flags are non-null Booleans, so each must be supplied on construction.
 */
data class UserTermVO(
        val emailAgreed: Boolean,   // 이메일 정보 수신 동의여부
        val smsAgreed: Boolean,     // SMS 정보 수신 동의여부
        val appPushAgreed: Boolean,  // APP PUSH 수신 동의여부
        val phoneNumberExist: Boolean   // 고객 정보내 폰 번호 등록 여부
) : ValratecVO()
