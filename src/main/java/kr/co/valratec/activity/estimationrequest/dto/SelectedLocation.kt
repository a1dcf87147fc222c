/*
 * A serializable chosen address holding its id, text, string coordinates and an optional user
 * location id.
 */
package kr.co.valratec.activity.estimationrequest.dto

import java.io.Serializable

data class SelectedLocation (
        val addressId: Int,
        val address: String,
        val longitude: String,
        val latitude: String,
        val userLocationId: String?): Serializable
