/*
 * Carries one attribute change as a type, a name and a parameter map. The constants give the three
 * type strings: set, add and remove.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class WebBrazeAttributeVO : ValratecVO() {
    val type: String? = null
    val name: String? = null
    val params: Map<String, Any?>? = null

    companion object {
        const val TYPE_SET = "set"
        const val TYPE_ADD = "add"
        const val TYPE_REMOVE = "remove"
    }
}
