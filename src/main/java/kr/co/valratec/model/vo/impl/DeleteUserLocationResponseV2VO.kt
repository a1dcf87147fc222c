/*
 * Holds a delete-user-location reply as an optional error and an optional UserLocationVO, both
 * defaulting to null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class DeleteUserLocationResponseV2VO(
    val error: ErrorVO? = null,
    val result: UserLocationVO? = null
) : ValratecVO()
