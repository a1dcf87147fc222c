/*
 * When a logout finishes, shows pendingArgument as a long toast and opens the login screen tagged
 * LoginEnterSource.ServerError910. This happens only when the app is in the foreground and both a
 * top activity and a current activity exist; otherwise the logout ends silently.
 */
package kr.co.valratec.controller.flutter.channel

import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.constant.LoginEnterSource
import kr.co.valratec.controller.LoginController

class PendingLogoutListener(val pendingArgument: String) : LoginController.IOnLogoutListener {
    override fun onLogoutComplete() {
        if (ValratecApplication.isForeground) {
            val registeredActivity = ValratecApplication.topActivity
            // topActivity only decides whether to go on; the toast and the login screen both use
            // currentActivity.
            registeredActivity?.let {
                val currentActivity = ValratecApplication.currentActivity
                if (currentActivity != null) {
                    currentActivity.showLongToast(pendingArgument)
                    ValratecActivityManager.startLoginActivity(ValratecApplication.currentActivity!!, LoginEnterSource.ServerError910)
                }
            }
        }
    }

}
