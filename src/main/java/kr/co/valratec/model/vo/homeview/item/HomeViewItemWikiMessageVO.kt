/*
 * Pairs an optional good message with an optional bad message; either may be null.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemWikiMessageVO(
        val goodMsg: String?,
        val badMsg: String?
) : ValratecVO() {
}
