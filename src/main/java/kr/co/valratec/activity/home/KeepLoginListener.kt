/*
 * Finishes the keep-login flow for the main activity. onLoggedIn passes the auth user key to the
 * analytics SDKs. onDone first opens any stored ChannelIO push, then matches ChannelIO to the
 * login state: logged out clears the saved user and shuts ChannelIO down, and logged in boots it
 * with the user key. In every case all fragments are refreshed and loading is hidden last.
 */
package kr.co.valratec.activity.home

import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.dordavel.channel.plugin.android.ChannelIO
import kr.co.valratec.ValratecApplication
import kr.co.valratec.controller.ChannelIOController
import kr.co.valratec.controller.LoginController
import kr.co.valratec.model.vo.impl.AuthUserV2VO

/**
 * keep login listener
 */
class KeepLoginListener(
    val activity: ValratecMainActivity
) :
    LoginController.ISimpleOnKeepLoginListener() {

    override fun onDone() {
        if (ChannelIO.hasStoredPushNotification(activity)) {
            ChannelIO.openStoredPushNotification(activity)
        }
        if (!LoginController.isLoggedIn()) {
            LoginController.saveAuthUser(null)
            ChannelIO.setListener(null)
            ChannelIO.shutdown()
        } else if (LoginController.authUser != null) {
            ChannelIOController.bootWithUserKey(
                LoginController.authUser!!.authuserkey,
                ChannelIOBootCallback(activity)
            )
        }
        activity.refreshAllFragments()
        activity.hideLoading()
    }

    override fun onLoggedIn(authUserVO: AuthUserV2VO.AuthUserVO?) {
        try {
            /** set user id for analytics services */
            val userKey = authUserVO?.authuserkey
            FirebaseAnalytics.getInstance(ValratecApplication.appContext!!).setUserId(userKey)
            AppsFlyerLib.getInstance().setCustomerUserId(userKey)
            Braze.getInstance(activity).changeUser(userKey)
            // The userkey attribute is set only for a non-null key, while the other SDKs receive a
            // null key as is.
            userKey?.let {
                Braze.getInstance(activity).currentUser?.setCustomUserAttribute("userkey", it)
            }
            Amplitude.getInstance().setUserId(userKey)
        } catch (e: Exception) {
            // Any failure while setting analytics user ids is logged.
            Log.w("KeepLoginListener", "Failed to set analytics user id", e)
        }
    }
}
