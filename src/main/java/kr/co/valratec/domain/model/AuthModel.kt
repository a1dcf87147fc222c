/*
 * Holds the data shapes of authentication responses. Only the token response implements
 * Parcelable: writeToParcel writes it, and CREATOR rebuilds it through the Parcel constructor.
 * LoginUserInfo bundles a login type with a token and a user profile.
 */
package kr.co.valratec.domain.model

import android.os.Parcel
import android.os.Parcelable

class AuthModel {
    data class AuthTokenResponse(
        val provider: String,
        val accessToken: String,
        val accessTokenExpiresAt: String,
        val userId: String
    ) : Parcelable {
        /**
         * Reads the four strings in the exact order that writeToParcel writes them. A null read
         * fails with a NullPointerException from the !! operator.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        /**
         * Write order must stay in step with the Parcel constructor, or values land in the wrong
         * properties when read back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(provider)
            parcel.writeString(accessToken)
            parcel.writeString(accessTokenExpiresAt)
            parcel.writeString(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AuthTokenResponse> {
            override fun createFromParcel(parcel: Parcel): AuthTokenResponse {
                return AuthTokenResponse(parcel)
            }

            override fun newArray(size: Int): Array<AuthTokenResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AuthMeResponse(
        val id: String,
        val name: String,
        val nickname: String,
        val profileImageFileId: String?,
        val email: String?,
        val phoneNumber: String?,
        val legacyUserkey: String
    )

    data class DeleteResponse(
        val id: String
    )

    data class AuthConflictResponse(
        val email: String,
        val provider: String
    )

    /**
     * userInfo is mutable, while loginType and tokenInfo stay fixed once built.
     */
    data class LoginUserInfo(
        val loginType: String,
        val tokenInfo: AuthTokenResponse,
        var userInfo: AuthMeResponse
    )
}
