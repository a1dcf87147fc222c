/*
 * Gson maps announcement JSON onto these nested types through SerializedName keys: Announcement
 * holds the record metadata and one Data payload, Data holds banner, link and message fields plus
 * a list of Button, and each Button carries an Action with its Params. Announcement extends
 * ValratecAPIIntegratedErrorDto, so the same parsed object can also carry an error.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

class AnnouncementDto {
    /**
     * Every field is a nullable String, even the dates, version bounds and flag-like fields, so
     * values stay raw text and nothing here converts or checks them.
     */
    data class Announcement(
        @SerializedName("annid")
        val annid: String?,
        @SerializedName("regdttm")
        val regdttm: String?,
        @SerializedName("moddttm")
        val moddttm: String?,
        @SerializedName("deleted")
        val deleted: String?,
        @SerializedName("service")
        val service: String?,
        @SerializedName("device")
        val device: String?,
        @SerializedName("minver")
        val minver: String?,
        @SerializedName("maxver")
        val maxver: String?,
        @SerializedName("activatedyn")
        val activatedyn: String?,
        @SerializedName("priority")
        val priority: String?,
        @SerializedName("startdate")
        val startdate: String?,
        @SerializedName("enddate")
        val enddate: String?,
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("data")
        val data: Data?
    ): ValratecAPIIntegratedErrorDto()

    /**
     * Several Kotlin names differ from their JSON keys, such as killApp from killapp and annTitle
     * from ann_title. killApp is the only non-nullable field.
     */
    data class Data(
        @SerializedName("type")
        val type: String?,
        @SerializedName("killapp")
        val killApp: Boolean,
        @SerializedName("bannerurl")
        val bannerUrl: String?,
        @SerializedName("linkurl")
        val linkUrl: String?,
        @SerializedName("buttons")
        val buttons: List<Button>?,
        @SerializedName("ann_title")
        val annTitle: String?,
        @SerializedName("ann_msg")
        val annMsg: String?
    ) {
        data class Button(
            @SerializedName("title")
            val title: String?,
            @SerializedName("action")
            val action: Action?
        ) {
            data class Action(
                @SerializedName("name")
                val name: String?,
                @SerializedName("params")
                val params: Params?
            ) {
                /**
                 * Params fields are all nullable, so an action may carry any subset of them.
                 */
                data class Params(
                    @SerializedName("unit")
                    val unit: String?,
                    @SerializedName("showLater")
                    val showLater: String?,
                    @SerializedName("url")
                    val url: String?,
                )
            }
        }
    }
}
