/*
 * Opens the techshop web page for a garage host once app-init data arrives. A non-blank techshop
 * home URL is passed to ValratecActivityManager.openTechshopWebView. A missing or blank URL does
 * nothing, and only onError shows a toast.
 */
package kr.co.valratec.activity

import kr.co.valratec.R
import kr.co.valratec.activity.flutter.garage.GarageServiceActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

/**
 * 테크샵 가져오기
 */
public class GarageTechshopWebviewAppInitListener(private val activity: GarageServiceActivity) : PreloadableDataController.IAppInitDataListener {
    override fun onError() {
        activity.showToast(activity.getString(R.string.base_error_message))
    }

    override fun onAppInit(appInitData: AppInitVO) {
        appInitData.run {
            urls?.techShopUrls?.home?.let {
                if (it.isNotBlank()) {
                    ValratecActivityManager.openTechshopWebView(activity, it)
                }
            }
        }
    }
}
