/*
 * Wraps a car-list response as an error and a result container, either of which may be null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class NewMyCarListResponseV2VO(
    val error: ErrorVO? = null,
    val result: NewMyCarVOContainer? = null
) : ValratecVO()
