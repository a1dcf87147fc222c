/*
 * Opens the my-car benefit marketing agreement page as a sign-up terms web view. onAppInit prefers
 * the marketing consent URL from app-init data and falls back to the URL string resource when that
 * URL is null or blank. onError uses the same resource, so every path opens the page, always under
 * the same title string.
 */
package kr.co.valratec.activity

import kr.co.valratec.R
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

/**
마이카 혜택 설정 - 마케팅 정보 수신 동의 가져오기
 */
public class MycarCustomAgreementAppInitListener(private val activity: ValratecMainActivity) : PreloadableDataController.IAppInitDataListener {
    override fun onError() {
        activity.run {
            val title = getString(R.string.term_title_mycar_benefit_information)
            val url = getString(R.string.terms_url_mycar_benefit_information)

            ValratecActivityManager.startSignUpTermsWebView(title, url, activity)
        }
    }

    override fun onAppInit(appInitData: AppInitVO) {
        appInitData.run {
            if (urls?.marketingConUrl?.isNotBlank() == true) {
                activity.run {
                    val title = getString(R.string.term_title_mycar_benefit_information)
                    val url = appInitData.urls?.marketingConUrl

                    // The !! holds because this branch is taken only when marketingConUrl was
                    // non-null and non-blank.
                    ValratecActivityManager.startSignUpTermsWebView(title, url!!, activity)
                }
            } else {
                activity.run {
                    val title = getString(R.string.term_title_mycar_benefit_information)
                    val url = getString(R.string.terms_url_mycar_benefit_information)

                    ValratecActivityManager.startSignUpTermsWebView(title, url, activity)
                }
            }
        }
    }
}
