/*
 * Holds a response's car list; the list reference itself is non-null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class NewMyCarVOContainer(
    val mycarList: List<NewMyCarVO>
) : ValratecVO()
