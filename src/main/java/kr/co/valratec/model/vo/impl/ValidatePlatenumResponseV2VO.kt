/*
 * Holds a plate number validation reply whose error and result both default to null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class ValidatePlatenumResponseV2VO(
    val error: ErrorVO? = null,
    val result: ValidatePlatenumResponseVO? = null,
): ValratecVO() {
    data class ValidatePlatenumResponseVO(
        val platenum: String,
        val isValidate: Boolean
    ): ValratecVO()
}
