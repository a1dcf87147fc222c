/*
 * Carries a chosen address (its type, postal number and five address strings) between Android
 * components as a Parcelable. writeToParcel writes the enum name and then the five strings, and
 * CREATOR reads them back in exactly that order, so any field change must update both sides
 * together.
 */
package kr.co.valratec.data.model.beforeV8.platform

import android.os.Parcel
import android.os.Parcelable
import kr.co.valratec.valratec_utils.constant.TireConstant

data class TireCompleteAddressVO(
    var addressType: TireConstant.AddressType,
    var postNumber: String,
    var address: String,
    var addressDetail: String,
    var roadAddr: String,
    var jibunAddr: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum travels as its name, so renaming a constant makes valueOf throw when an older
        // parcel is read.
        dest.writeString(addressType.name)
        dest.writeString(postNumber)
        dest.writeString(address)
        dest.writeString(addressDetail)
        dest.writeString(roadAddr)
        dest.writeString(jibunAddr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TireCompleteAddressVO> {
        override fun createFromParcel(parcel: Parcel): TireCompleteAddressVO {
            // Each readString result is asserted non-null, so a missing value throws rather than
            // building a partial object.
            return TireCompleteAddressVO(
                TireConstant.AddressType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TireCompleteAddressVO?> {
            return arrayOfNulls(size)
        }
    }
}
