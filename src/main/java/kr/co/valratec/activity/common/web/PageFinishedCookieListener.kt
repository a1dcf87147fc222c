/*
 * Refreshes the home screen when CookieHelper reports expired cookies, but only while the
 * application holds a main activity.
 */
package kr.co.valratec.activity.common.web

import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.net.CookieHelper

class PageFinishedCookieListener : CookieHelper.ICookieHelperListener {
    override fun onCookieExpired() {
        if (ValratecApplication.mainActivity != null) {
            ValratecMainActivity.refreshHome()
        }
    }
}
