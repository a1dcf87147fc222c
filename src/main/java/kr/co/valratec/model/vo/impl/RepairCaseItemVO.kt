/*
 * Holds one repair case as read-only properties: text fields, part lists, a list of nested Image
 * pairs and one nested Price, where the outer and both nested types extend ValratecVO.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class RepairCaseItemVO(
    val images: List<Image>,
    val modelFullName: String,
    val repaircaseId: Int,
    val price: Price,
    val repairDate: String,
    val shopAddressGu: String,
    val shopAddressSi: String,
    val checkedParts: List<String>,
    val uncheckedParts: List<String>
): ValratecVO() {

    /**
     * Both strings are non-null with no defaults, so each image must supply an original and a
     * thumbnail value.
     */
    data class Image(
        val orgImage: String,
        val thumbnail: String
    ): ValratecVO()

    /**
     * Prices are kept as strings, not numbers, beside a Boolean insurance flag.
     */
    data class Price(
        val chargePrice: String,
        val insurance: Boolean,
        val totalPrice: String
    ): ValratecVO()
}
