/*
 * Groups nested data classes for an announcement: its type, kill-app flag, banner and link URLs,
 * title, message and buttons. Each button holds an action with a name and params. The companion
 * defines string constants matching the type and action name values.
 */
package kr.co.valratec.domain.model

class AnnouncementModel {
    
    /**
     * Every property has a default, so an instance can be built with fields missing. killapp
     * defaults to false.
     */
    data class Announcement(
        val type: String? = null,
        val killapp: Boolean = false,
        val bannerurl: String? = null,
        val linkurl: String? = null,
        val buttons: List<Button>? = null,
        val ann_title: String? = null,
        val ann_msg: String? = null
    )
    
    data class Button(
        val title: String? = null,
        val action: Action? = null
    )
    data class Action(
        val name: String? = null,
        val params: Params? = null
    )
    data class Params(
        val unit: String? = null,
        val showLater: String? = null,
        val url: String? = null
    )
    
    /**
     * These strings are values to compare against Announcement.type and Action.name.
     */
    companion object {
        // type
        const val Type_Alert = "alert"
        const val Type_Popup = "popup"
        const val Type_Webview = "webview"
        
        const val ActionName_OpenURL = "openURL"
        
        /**
         * Params.showLater and Params.unit are carried as strings.
         */
        const val ActionName_ShowLater = "showLater"
    }
    
}
