/*
 * Holds an optional description and an optional list of image URLs.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class FinishVO(
    val desc: String? = null,
    val imgUrl: List<String>? = null
) : ValratecVO()
