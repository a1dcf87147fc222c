/*
 * Routes the choice made in an app-store prompt shown from the review screen. Confirming opens the
 * main screen on its My Requests tab and then the store, while cancelling returns RESULT_OK and
 * closes the review screen.
 */
package kr.co.valratec.activity.techshop

import android.app.Activity

import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.home.ValratecMainActivity

class RegistrationShopReviewCallback(private val activity: TechshopReviewActivity): ValratecBaseActivity.IOpenPlayStoreDialogCallback {
    override fun onConfirm() {
        ValratecActivityManager.startMainActivityAtIndex(activity, ValratecMainActivity.NavIndex.MY_REQUESTS)
        ValratecActivityManager.startAppStoreBrowserActivity(activity)
    }

    override fun onCancel() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
