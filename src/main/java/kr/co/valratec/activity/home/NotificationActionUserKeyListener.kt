/*
 * Receives the techshop user key for a notification action. A non-blank key opens the techshop
 * shop review for the action's r_id in the unknown review mode, and a failure to get the key is
 * ignored.
 */
package kr.co.valratec.activity.home

import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.dto.NotificationAction
import kr.co.valratec.controller.PreloadableDataController

/**
 * 테크샵 사용자 키 data listener
 */
class NotificationActionUserKeyListener(
    val activity: ValratecMainActivity,
    val action: NotificationAction
) :
    PreloadableDataController.ITechshopTechshopUserKeyDataListener {
    override fun onUserKey(userKey: String) {
        if (!userKey.isNullOrBlank()) {
            ValratecActivityManager.openTechshopShopReview(
                activity,
                "TECHSHOP_REVIEW_MODE_UNKNOWN",
                action.r_id,
                userKey
            )
        }
    }

    override fun onFailure() {

    }
}
