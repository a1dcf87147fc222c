/*
 * Carries one notification record as nullable values, with the message details nested in a
 * NotiMsgVO. Every setter is private, so code outside the class can read these fields but not
 * assign them, and each starts as null.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class NotificationVO : ValratecVO() {
    var channelIoChatId: String? = null
        private set
    var channelUrl: String? = null
        private set
    var deleted: String? = null
        private set
    var gid: String? = null
        private set
    var moddttm: String? = null
        private set
    var notiid: String? = null
        private set
    /**
     * The nested message has its own notimsgid field, separate from this record's notimsgid.
     */
    var notimsg: NotiMsgVO? = null
        private set
    var notimsgid: String? = null
        private set
    var ownerid: String? = null
        private set
    var promotion_url: String? = null
        private set
    var r_id: String? = null
        private set
    var readdttm: String? = null
        private set
    var readtype: String? = null
        private set
    var readyn: String? = null
        private set
    var regdttm: String? = null
        private set
    var reqid: String? = null
        private set
    var url: String? = null
        private set
}
