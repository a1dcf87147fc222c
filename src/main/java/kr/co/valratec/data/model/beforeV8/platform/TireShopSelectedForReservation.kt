/*
 * Holds a single tire shop id as a Parcelable, with @Parcelize generating the code that writes it
 * to a Parcel.
 */
package kr.co.valratec.data.model.beforeV8.platform

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TireShopSelectedForReservation(
    var tireShopId: String,
) : Parcelable
