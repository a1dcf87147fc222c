/*
 * Holds a create-user-location reply as an optional error and an optional nested location record,
 * each null unless supplied.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

data class CreateUserLocationResponseV2VO(
    val error: ErrorVO? = null,
    val result: CreateUserLocationVO? = null
) : ValratecVO() {
    /**
     * Every field is a nullable String that defaults to null, so an absent value stays null.
     */
    data class CreateUserLocationVO(
        val user_location_id: String? = null,
        val user_key: String? = null,
        val enc_gps_x: String? = null,
        val enc_gps_y: String? = null,
        val address_id: String? = null,
        val use_count: String? = null,
        val regdttm: String? = null,
        val moddttm: String? = null,
        val deleted: String? = null,
    ) : ValratecVO()
}
