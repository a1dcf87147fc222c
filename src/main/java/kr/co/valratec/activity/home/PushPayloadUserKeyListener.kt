package kr.co.valratec.activity.home

import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.PushPayLoad

/**
 * 테크샵 사용자 키 data listener
 */
class PushPayloadUserKeyListener(
    val param: ValratecBaseActivity.OnReceivePushPayloadParam,
    val activity: ValratecMainActivity
) : PreloadableDataController.ITechshopTechshopUserKeyDataListener {
    override fun onUserKey(userKey: String) {
        // Review opens only when the key is non-blank and the payload is an engine-oil (techshop)
        // one with an oid; otherwise nothing happens.
        if (!userKey.isNullOrBlank()) {
            (param.payload as? PushPayLoad.EngineOilPayload)?.oid?.let {
                ValratecActivityManager.openTechshopShopReview(
                    activity,
                    "TECHSHOP_REVIEW_MODE_UNKNOWN",
                    it,
                    userKey
                )
            }
        }
    }

    override fun onFailure() {

    }
}
