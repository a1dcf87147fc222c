/*
 * Holds one gas station record whose every field is a nullable String, with wash details nested in
 * WashInvoVO; both classes extend ValratecVO.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Prices and flags such as isSelf and hasCarWash are Strings, not numbers or booleans, so callers
 * must parse or compare them.
 */
data class GasStationResponseVO(
    val code: String?,
    val name: String?,
    val gasBrandId: String?,
    val petrolBrandId: String?,
    val addressDoro: String?,
    val phoneNumber: String?,
    val isSelf: String?,
    val poiX: String?,
    val poiY: String?,
    val petrolPrice: String?,
    val highGradePetrolPrice: String?,
    val dieselPrice: String?,
    val lpgPrice: String?,
    val kerosenePrice: String?,
    val butanePrice: String?,
    val hasMaintenance: String?,
    val hasCarWash: String?,
    val hasConvenienceStore: String?,
    val washInfo: WashInvoVO?,
) : ValratecVO() {

    /**
     * Reached through washInfo, which may be null.
     */
    data class WashInvoVO(
        val category: String?,
        val serviceWheel: String?,
        val serviceLower: String?,
        val serviceInterior: String?
    ): ValratecVO()
}
