/*
 * Holds a reverse geocode reply whose error and result both default to null; the result carries an
 * address, nearby shops and an optional message.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class ReverseGeocodeResponseV2VO(
    val error: ErrorVO? = null,
    val result: ReverseGeocodeResponseVO? = null,
) : ValratecVO() {
    data class ReverseGeocodeResponseVO(
        val address_id: String,
        val reverse_geocoded_address: String,
        val nearest_shops: List<ShopVO>?,
        val message: MessageVO?,
        val isServiceRegion: Boolean?,
    ) : ValratecVO() {
        data class MessageVO(
            val title: String?,
            val detail: String?
        ) : ValratecVO()
    }
}
