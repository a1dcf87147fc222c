/*
 * Reacts to preloaded app-init data for a notification action. If the data holds a non-blank
 * techshop home URL, it opens the techshop payment-success web view with that URL and the action's
 * r_id. The techshop-entry events are logged either way, and onError does nothing.
 */
package kr.co.valratec.activity.home

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.dto.NotificationAction
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

/**
 * AppInit Data Listener
 */
class AppInitLoadedListener(
    val activity: ValratecMainActivity,
    val action: NotificationAction
) :
    PreloadableDataController.IAppInitDataListener {
    override fun onAppInit(appInitData: AppInitVO) {
        // Any missing level in the chain yields null, which `== true` treats like a blank URL, so
        // the !! calls below never see null.
        if (appInitData.urls?.techShopUrls?.home?.isNotBlank() == true) {
            ValratecActivityManager.startTechshopPaymentSuccessWebView(
                appInitData.urls!!.techShopUrls!!.home!!,
                action.r_id,
                activity
            )
        }
        AppsFlyerLib.getInstance().logEvent(
            ValratecApplication.appContext, "af_Techshop_In",
            null
        )
        try {
            FirebaseAnalytics.getInstance(ValratecApplication.appContext!!).logEvent("Techshop_In", null)
        } catch (e: Exception) {
            // 분석 이벤트 실패는 무시
        }
    }

    override fun onError() {
    }
}
