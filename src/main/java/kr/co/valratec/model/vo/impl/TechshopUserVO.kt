/*
 * Carries one user record as a data class built from eight constructor properties, each mapped to
 * a JSON key by @SerializedName. Every parameter is nullable, so any of them may be absent.
 */
package kr.co.valratec.model.vo.impl

import com.google.gson.annotations.SerializedName
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class TechshopUserVO(
        @SerializedName("mt_user_id") val mtUserd: String?,
        @SerializedName("mt_user_key") val mtUserKey: String?,
        @SerializedName("userkey") val userKey: String?,
        @SerializedName("deleted") val deleted: String?,
        @SerializedName("blocked") val blocked: String?,
        @SerializedName("regdttm") val registrationDttm: String?,
        @SerializedName("moddttm") val modifyDttm: String?,
        @SerializedName("agreeyn") val agreeYn: String?
) : ValratecVO() {
}
