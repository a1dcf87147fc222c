/*
 * Address record passed between Android components as a Parcelable, writing and reading its four
 * strings in one fixed order.
 */
package kr.co.valratec.data.model.beforeV8.platform

import android.os.Parcel
import android.os.Parcelable

data class TireBuildingAddressVO(
    var postNumber: String,
    var address: String,
    var roadAddr: String,
    var jibunAddr: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads back in this same order; changing one side alone swaps values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.postNumber)
        dest.writeString(this.address)
        dest.writeString(this.roadAddr)
        dest.writeString(this.jibunAddr)
    }

    class Creator : Parcelable.Creator<TireBuildingAddressVO> {
        /**
         * A null string in the parcel throws NullPointerException at !!.
         */
        override fun createFromParcel(parcel: Parcel): TireBuildingAddressVO {
            return TireBuildingAddressVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TireBuildingAddressVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TireBuildingAddressVO> = Creator()
    }
}
