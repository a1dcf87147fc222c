/*
 * Wraps one reservation date string so it can be passed between Android components as a
 * Parcelable. The single string is written and read back from the same slot, and because the
 * property is non-null, the asserted read always matches what writeToParcel stored.
 */
package kr.co.valratec.data.model.beforeV8.platform

import android.os.Parcel
import android.os.Parcelable

data class TireDateSelectedForReservation(var tireShopReservationDate: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tireShopReservationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TireDateSelectedForReservation> {
        override fun createFromParcel(parcel: Parcel): TireDateSelectedForReservation {
            return TireDateSelectedForReservation(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TireDateSelectedForReservation?> {
            return arrayOfNulls(size)
        }
    }
}
