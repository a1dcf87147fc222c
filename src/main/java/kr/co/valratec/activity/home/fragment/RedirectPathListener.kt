/*
 * Handles the app-init result for a redirect: it appends path to the community home URL, syncs
 * cookies, sets the fragment's reloadPending and loads the page with API headers. Nothing loads
 * when the home URL is missing, and an error shows a generic toast.
 */
package kr.co.valratec.activity.home.fragment

import kr.co.valratec.R
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.CookieHelper

class RedirectPathListener(val fragment: CommunityNavFragment, val path: String) : PreloadableDataController.IAppInitDataListener  {
        override fun onAppInit(data: AppInitVO) {
            data?.urls?.communityUrls?.home?.let {
                val communityUrl = it + path
                CookieHelper.syncCookies()
                fragment.reloadPending = true
                communityUrl?.let {
                    var headers = ValratecAPIClientCore.buildHeaders()
                    fragment.binding.navcommunityWebview.loadUrl(it, headers)
                }
            }
        }

        override fun onError() {
            fragment.mainActivity?.showToast2(R.string.base_error_message)
        }
    }
