/*
 * A serializable record of an original location's GPS coordinates and address id, kept as strings.
 */
package kr.co.valratec.activity.estimationrequest.dto

import java.io.Serializable

data class OriginalLocationData(
    val origin_coord_gps_x: String,
    val origin_coord_gps_y: String,
    val origin_address_id: String
) : Serializable
