/*
 * Holds a user location reply whose error and location list both default to null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class UserLocationV2VO(
    val error: ErrorVO? = null,
    val result: List<UserLocationVO>? = null,
): ValratecVO()
