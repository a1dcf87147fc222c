/*
 * Holds an address record: a numeric id, a coordinate pair stored as strings, and text; private
 * setters block reassignment from outside.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class AddressVO : ValratecVO() {
    var address_id: Int? = null
        private set
    var location: LocationVO? = null
        private set
    var text: String? = null
        private set

    data class LocationVO(
            val lat: String,
            val lon: String
    ) : ValratecVO()
}
