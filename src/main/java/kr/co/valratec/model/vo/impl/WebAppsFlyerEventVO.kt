/*
 * Carries one event name with a parameter map whose values may be of any type or null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class WebAppsFlyerEventVO : ValratecVO() {
    val name: String? = null
    val params: Map<String, Any?>? = null
}
