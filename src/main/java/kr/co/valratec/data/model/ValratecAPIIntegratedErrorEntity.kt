/*
 * Error details with every field nullable; without SerializedName, Gson matches JSON keys to these
 * property names.
 */
package kr.co.valratec.data.model

data class ValratecAPIIntegratedErrorEntity(
    val code: String?,
    val error_code: String?,
    val error_msg: String?,
    val msg: String?,
    val message: String?,
    val toast_message: String?,
    val extra_data: String?
)
