/*
 * Immutable record for one car entry in which every property is nullable, so a partly filled entry
 * can still be built; equals, hashCode and copy cover all twelve properties.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * carIdLegacy and carId are both kept, and nothing in this class chooses between them.
 */
data class HomeViewNewItemMyCarVO(
    val represent: Boolean?,
    val migrationRequired: Boolean?,
    val carIdLegacy: Int?,
    val carId: Int?,
    val brandName: String?,
    val modelName: String?,
    val submodelName: String?,
    val plateNum: String?,
    val imageUrl: String?,
    val yearType: String?,
    val isCompleteCarInfo: Boolean?,
    val manualRegistrationUrl: String?,
) : ValratecVO()
