/*
 * Carries one property name paired with a nullable integer count.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class WebAmplitudePropertyVO : ValratecVO() {
    val name: String? = null
    val count: Int? = null
}
