/*
 * Describes an announcement with scheduling, version and targeting fields, all kept as strings,
 * plus nested content in Data. Data holds message text, links and a list of Buttons; each Button
 * carries an Action whose name and Params are strings that can be compared with the companion
 * constants. Every property has a private setter, so outside code can only read instances.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class AnnouncementVO : ValratecVO() {
    var activatedyn: String? = null
        private set
    var annid: String? = null
        private set
    var data: Data? = null
        private set
    var deleted: String? = null
        private set
    var desc: String? = null
        private set
    var device: String? = null
        private set
    var enddate: String? = null
        private set
    var maxver: String? = null
        private set
    var minver: String? = null
        private set
    var moddttm: String? = null
        private set
    var priority: String? = null
        private set
    var regdttm: String? = null
        private set
    var service: String? = null
        private set
    var startdate: String? = null
        private set

    class Data {
        var ann_msg: String? = null
            private set
        var ann_title: String? = null
            private set
        var bannerurl: String? = null
            private set
        /**
         * Nullable, so a missing list stays distinct from an empty one.
         */
        var buttons: List<Button>? = null
            private set
        /**
         * Defaults to false rather than null, so an absent value reads as false.
         */
        var killapp: Boolean = false
            private set
        var linkurl: String? = null
            private set
        var type: String? = null//alert, popup, webview 세종류.
            private set

        class Button {
            var action: Action? = null
                private set
            var title: String? = null
                private set

            class Action {
                var name: String? = null
                    private set
                var params: Params? = null
                    private set

                companion object {
                    /**
                     * Known values for name; name is a plain String, so other values are not
                     * rejected here.
                     */
                    const val ActionName_OpenURL = "openURL"
                    const val ActionName_ShowLater = "showLater"
                }

                class Params {
                    var showLater: String? = null
                        private set
                    /**
                     * Matching constants are Unit_Count and Unit_Day below; nothing in this class
                     * enforces them.
                     */
                    var unit: String? = null
                        private set
                    var url: String? = null
                        private set

                    companion object {
                        const val Unit_Count = "count"
                        const val Unit_Day = "day"
                    }
                }
            }
        }

        companion object {
            /**
             * Values that type can be checked against; type stays a plain String, so unlisted
             * values are still stored.
             */
            const val Type_Alert = "alert"
            const val Type_Popup = "popup"
            const val Type_Webview = "webview"
        }
    }
}
