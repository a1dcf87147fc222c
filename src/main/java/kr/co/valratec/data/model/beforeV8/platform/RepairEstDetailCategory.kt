/*
 * Gson model for one estimate category: a nullable item list plus its JSON totalPrice as a Long.
 */
package kr.co.valratec.data.model.beforeV8.platform

import com.google.gson.annotations.SerializedName

data class RepairEstDetailCategory(
    @SerializedName("list")
    val list: List<RepairEstDetailCategoryItem>?,
    @SerializedName("totalPrice")
    val longTypeTotalPrice: Long,
)
