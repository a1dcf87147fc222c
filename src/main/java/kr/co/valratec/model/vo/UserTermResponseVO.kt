/*
 * Pairs an optional error with optional user terms, both defaulting to null.
 */
package kr.co.valratec.model.vo

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class UserTermResponseVO(
        val error: ErrorVO? = null,
        val result: UserTermVO? = null
) : ValratecVO()
