package kr.co.valratec.activity

import kr.co.valratec.R
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

/**
 * 서비스 공지 가져오기
 */
class ServiceNoticeAppInitListener(private val activity: ValratecBaseActivity) : PreloadableDataController.IAppInitDataListener {
    /**
     * On an app-init error the notice URL bundled in resources is used, so the screen still opens.
     */
    override fun onError() {
        activity.run {
            val title = getString(R.string.appinfo_service_notice_title)
            val url = getString(R.string.appinfo_service_notice_url)

            ValratecActivityManager.startSignUpTermsWebView(title, url, activity)
        }
    }

    override fun onAppInit(appInitData: AppInitVO) {
        appInitData.run {
            // A null or blank server URL falls back to the resource. A blank resource URL throws
            // Error, which is not an Exception, so catch (e: Exception) blocks do not stop it.
            val url = urls?.serviceNoticeUrl?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.appinfo_service_notice_url)

            if (url.isBlank()) {
                throw Error("Must not happen!")
            } else {
                activity.run {
                    val title = getString(R.string.appinfo_service_notice_title)

                    ValratecActivityManager.startSignUpTermsWebView(title, url, activity)
                }
            }
        }
    }
}
