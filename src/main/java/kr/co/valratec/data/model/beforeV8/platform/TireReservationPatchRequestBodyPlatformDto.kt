/*
 * Wraps one reservation date-time string, unchecked here, in a ValratecVO subclass.
 */
package kr.co.valratec.data.model.beforeV8.platform

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class TireReservationPatchRequestBodyPlatformDto(
    val reserveDatetime: String,
) : ValratecVO()
