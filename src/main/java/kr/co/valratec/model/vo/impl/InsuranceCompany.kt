/*
 * Carries one insurer's id, phone number, name, image URL and expiry date, read from JSON by Gson
 * and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with the nullable id preceded
 * by a presence flag.
 */
package kr.co.valratec.model.vo.impl

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** 보험사 정보 */
data class InsuranceCompany(
    /** 보험사 아이디 */
    @SerializedName("id") var id: Int?,
    /** 보험사 전화번호 */
    @SerializedName("phoneNumber") var phoneNumber: String?,
    /** 보험사 이름 */
    @SerializedName("name") var name: String?,
    /** 보험사 이미지 url */
    @SerializedName("imageUrl") var imageUrl: String?,
    /** 보험사 만료 날짜 */
    var expiredDate: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InsuranceCompany> = Creator()
    }

    class Creator : Parcelable.Creator<InsuranceCompany> {
        override fun createFromParcel(parcel: Parcel) = InsuranceCompany(
            // 0 이면 null, 아니면 뒤따르는 값이 id
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<InsuranceCompany?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = id
        // The leading flag lets createFromParcel tell a null id apart from any real value,
        // including 0; for example, id 5 is written as 1 then 5, and a null id is written as a
        // single 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(phoneNumber)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(expiredDate)
    }

    override fun toString(): String =
        "InsuranceCompany(id=$id, phoneNumber=$phoneNumber, name=$name, imageUrl=$imageUrl, expiredDate=$expiredDate)"
}
