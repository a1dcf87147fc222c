/*
 * Pairs a TireConstant address type with a building address; @Parcelize generates the Parcelable
 * code, so both field types must be ones Parcelize can write.
 */
package kr.co.valratec.data.model.beforeV8.platform

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kr.co.valratec.valratec_utils.constant.TireConstant

@Parcelize
data class TireSearchedAddressInfoVO(
    var addressType: TireConstant.AddressType,
    var buildingAddress: TireBuildingAddressVO,
) : Parcelable
