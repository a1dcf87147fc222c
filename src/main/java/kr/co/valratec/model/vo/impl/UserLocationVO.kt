/*
 * Holds one saved location in which x stands in for point_x and y for point_y whenever one of a
 * pair is read while unset.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class UserLocationVO : ValratecVO() {
    val user_location_id: String? = null
    val user_key: String? = null
    val address_id: String? = null
    val use_count: String? = null
    val representation: String? = null
    val deleted: String? = null
    val regdttm: String? = null
    val moddttm: String? = null
    var x: String? = null
        get() = orOther(field) { point_x }
    var y: String? = null
        get() = orOther(field) { point_y }
    var point_x: String? = null
        get() = orOther(field) { x }
    var point_y: String? = null
        get() = orOther(field) { y }

    @Transient
    private var resolving = false

    /**
     * Returns own when it is set; otherwise it reads the partner getter once, and resolving stops
     * that getter from coming back. Worked case: if x is null and point_x is "10", x gives "10";
     * if both are null, the result is null.
     */
    private fun orOther(own: String?, other: () -> String?): String? {
        if (own != null || resolving) return own
        resolving = true
        try {
            return other()
        } finally {
            resolving = false
        }
    }
}
