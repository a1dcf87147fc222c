/*
 * Opens the third-party terms web view once app-init data arrives, after a link tap in
 * ReservationActivity's terms text. The page URL comes from the app-init urls when present and
 * otherwise from the default string resource. An app-init error also falls back to that default.
 * Each path uses the same third_parth_terms title.
 */
package kr.co.valratec.activity.estimation

import android.text.TextUtils
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

class ThirdPartyTermsAppInitListener(val owner: ReservationActivity.TextViewLinkHandler) : PreloadableDataController.IAppInitDataListener {

    override fun onAppInit(appInitVO: AppInitVO) {
        // A null urls object, a null URL and an empty URL all take the default branch.
        if (!TextUtils.isEmpty(appInitVO.urls?.thirdPtyTermUrl)) {
            ValratecActivityManager.startWebViewActivity(owner.activity,
                    owner.activity.getString(R.string.third_parth_terms),
                    appInitVO.urls!!.thirdPtyTermUrl!!)
        } else {
            ValratecActivityManager.startWebViewActivity(owner.activity,
                    owner.activity.getString(R.string.third_parth_terms),
                    owner.activity.getString(R.string.default_third_parth_terms_url))
        }
    }

    override fun onError() {
        ValratecActivityManager.startWebViewActivity(owner.activity,
                owner.activity.getString(R.string.third_parth_terms),
                owner.activity.getString(R.string.default_third_parth_terms_url))
    }
}
