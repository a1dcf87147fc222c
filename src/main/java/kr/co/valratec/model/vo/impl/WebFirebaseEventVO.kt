/*
 * Carries one event name with parameters whose values are nullable strings only, unlike the
 * any-type maps elsewhere.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class WebFirebaseEventVO : ValratecVO() {
    val name: String? = null
    val params: Map<String, String?>? = null
}
