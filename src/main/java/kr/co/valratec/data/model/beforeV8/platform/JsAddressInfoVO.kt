/*
 * Address record with postzip, address and roadAddr required; only jibunAddr may be null; it
 * extends ValratecVO.
 */
package kr.co.valratec.data.model.beforeV8.platform

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class JsAddressInfoVO(
    val postzip: String,
    val address: String,
    val roadAddr: String,
    val jibunAddr: String?
): ValratecVO()
