/*
 * Opens the techshop home page from app-init data for a TechshopActivity host. A non-blank
 * techshop home URL goes to ValratecActivityManager.openTechshopWebView, a missing or blank one
 * does nothing, and onError shows the error toast.
 */
package kr.co.valratec.activity

import kr.co.valratec.R
import kr.co.valratec.activity.techshop.TechshopActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

/**
 * 테크샵 가져오기
 */
public class TechshopWebviewAppInitListener(private val activity: TechshopActivity) : PreloadableDataController.IAppInitDataListener {
    override fun onError() {
        activity.showToast2(R.string.base_error_message)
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
