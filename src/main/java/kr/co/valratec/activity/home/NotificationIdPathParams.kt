/*
 * Path parameters for a notification call, carrying the given id under "notiid".
 */
package kr.co.valratec.activity.home

import kr.co.valratec.net.ValratecAPIPathParams

class NotificationIdPathParams(notificationId: String?) : ValratecAPIPathParams() {
    init {
        put("notiid", notificationId)
    }
}
