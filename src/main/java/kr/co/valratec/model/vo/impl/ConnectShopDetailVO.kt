/*
 * Holds a shop's name and representative image URL, both null by default.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * 제휴점 디테일
 */
data class ConnectShopDetailVO(
    val name: String? = null,
    val representImgUrl: String? = null,
) : ValratecVO() {

    /**
     * Replaces the generated data-class toString with the same name=value form for both fields.
     */
    override fun toString(): String {
        return "ConnectShopDetailVO(name=$name, representImgUrl=$representImgUrl)"
    }
}
