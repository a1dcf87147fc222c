/*
 * Wraps an optional ErrorVO and at most one GasStationResponseVO, both null unless passed.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class GasStationResponseV2VO(
        val error: ErrorVO? = null,
        val result: GasStationResponseVO? = null
) : ValratecVO()
