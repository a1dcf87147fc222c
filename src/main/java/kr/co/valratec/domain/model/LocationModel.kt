/*
 * Groups location data; LocationCode pairs a code string with its display name.
 */
package kr.co.valratec.domain.model

class LocationModel {
    data class LocationCode(val code: String, val name: String)
}
