/*
 * Carries one notification message's fields as nullable strings that start as null; every setter
 * is private, so code outside the class can read these values but not assign them.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class NotiMsgVO : ValratecVO() {
    var category: String? = null
        private set
    var category_code: String? = null
        private set
    var code: String? = null
        private set
    var deleted: String? = null
        private set
    var desc: String? = null
        private set
    var icon: String? = null
        private set
    var msg: String? = null
        private set
    var notimsgid: String? = null
        private set
    var regdttm: String? = null
        private set
    var ttl: String? = null
        private set
    var type: String? = null
        private set
}
