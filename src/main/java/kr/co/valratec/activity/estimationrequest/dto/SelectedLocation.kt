package kr.co.valratec.activity.estimationrequest.dto

import java.io.Serializable

/**
 * Serializable so it can be passed in a Bundle or Intent extra.
 */
data class SelectedLocation (
        val address_id: Int,
        val text: String,
        val long: String,
        val lat: String,
        val user_location_id: String?): Serializable
