/*
 * Gson model for one category line: name and content text, with JSON price read into a Long.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairEstDetailCategoryItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("price")
    val longTypePrice: Long,
)
