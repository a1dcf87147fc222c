/*
 * Wraps an optional ErrorVO and an optional list of GasStationResponseVO entries, both null by
 * default.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class GasStationListResponseV2VO(
        val error: ErrorVO? = null,
        val result: List<GasStationResponseVO>? = null
) : ValratecVO()
