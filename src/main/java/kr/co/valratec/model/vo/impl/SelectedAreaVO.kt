/*
 * Holds a selected area as an Int areaid with depth1 and depth2 strings.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class SelectedAreaVO(
    val areaid: Int,
    val depth1: String,
    val depth2: String,
) : ValratecVO()
