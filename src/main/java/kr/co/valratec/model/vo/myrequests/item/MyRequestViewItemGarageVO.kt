/*
 * Holds one request entry as read-only values: a Garage, an Event and two status strings, one
 * nullable.
 */
package kr.co.valratec.model.vo.myrequests.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * As a data class, equals and hashCode compare all six constructor properties, including the
 * nested Garage and Event.
 */
data class MyRequestViewItemGarageVO (
    val id: String,
    val code: Int,
    val statusCode: String?,
    val garage: Garage,
    val event: Event,
    val status: String
) : ValratecVO()
