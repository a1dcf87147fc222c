/*
 * Routes the outcome of a shop-review request back into ReviewConnectShopActivity, choosing the
 * branch by the action code fixed at construction rather than by the result argument. The three
 * named codes show an error dialog, a toast, or a toast plus an AppsFlyer event, and the two
 * registration branches read the good-rating button's selected state to decide whether to open the
 * Play Store dialog. Any other code treats the result as an ApiWrapperVO carrying the shop data,
 * stores it on the activity and rebuilds its UI.
 */
package app.review

import android.util.Log
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.review.ReviewConnectShopActivity
import kr.co.valratec.model.vo.ApiWrapperVO
import kr.co.valratec.model.vo.impl.ReviewConnectShopVO
import kr.co.valratec.utils.AnalyticsUtil

class ReviewShopCallback(
    val activity: ReviewConnectShopActivity,
    val action: Int) : Function1<Any?, Unit> {

    /**
     * The three named codes ignore the result argument; only the else branch reads it.
     */
    companion object {
        const val FETCH_FAILED = 0
        const val REGISTER_FAILED = 1
        const val REGISTER_COMPLETE = 2
    }

    override fun invoke(result: Any?) {
        when (action) {
            FETCH_FAILED -> {
                activity.showErrorDialog(activity.getString(R.string.failed_to_get_data))
            }
            REGISTER_FAILED -> {
                activity.showLongToast("\ub9ac\ubdf0 \ub4f1\ub85d\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.")
                // Satisfied users are asked to help spread the word.
                if (activity.binding.reviewshopBtnGood.isSelected) {
                    val message = "\uc11c\ube44\uc2a4\uac00 \ub9cc\uc871\uc2a4\ub7ec\uc6b0\uc168\uad70\uc694!\n\ub354 \ub9ce\uc740 \uc0ac\ub78c\ub4e4\uc774 \uc624\ud1a0\ub7a9\uc744 \uc54c \uc218 \uc788\uac8c \ub3c4\uc640\uc8fc\uc138\uc694!"
                    // This branch passes OpenStoreCallback, while the complete branch passes
                    // DelayedStoreCallback; if the good button is unselected, nothing follows the
                    // toast.
                    activity.showOpenPlayStoreDialog(message, ReviewConnectShopActivity.OpenStoreCallback(activity))
                }
            }
            REGISTER_COMPLETE -> {
                activity.showLongToast("\ub9ac\ubdf0\uac00 \ub4f1\ub85d\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")
                // The event name goes to AnalyticsUtil together with a RepairScoreTransformer
                // built from the activity.
                AnalyticsUtil.trackAppsFlyerData("app_Repair_Write_Reivew", ReviewConnectShopActivity.RepairScoreTransformer(activity))
                // Satisfied users are asked to help spread the word.
                if (activity.binding.reviewshopBtnGood.isSelected) {
                    val message = "\uc11c\ube44\uc2a4\uac00 \ub9cc\uc871\uc2a4\ub7ec\uc6b0\uc168\uad70\uc694!\n\ub354 \ub9ce\uc740 \uc0ac\ub78c\ub4e4\uc774 \uc624\ud1a0\ub7a9\uc744 \uc54c \uc218 \uc788\uac8c \ub3c4\uc640\uc8fc\uc138\uc694!"
                    activity.showOpenPlayStoreDialog(message, ReviewConnectShopActivity.DelayedStoreCallback(activity))
                } else {
                    // When the Play Store dialog is not shown, the user goes straight to the main
                    // activity at the MY_REQUESTS index.
                    ValratecActivityManager.startMainActivityAtIndex(activity, ValratecMainActivity.NavIndex.MY_REQUESTS)
                }
            }
            else -> {
                // Fetched review data for the shop
                result as ApiWrapperVO<*>
                // The cast above throws if result is null or of another type. A null payload
                // counts as failure: the API's error_message is shown if present, otherwise the
                // failed_to_get_data string, and setupUi is never reached.
                if (result.result == null) {
                    val message = result?.error?.error_message ?: activity.getString(R.string.failed_to_get_data)
                    activity.showErrorDialog(message)
                    return
                }
                // The field is assigned before setupUi, so it stays set even if the update
                // throws and is only logged. This cast sits outside the try block.
                activity.reviewConnectShop = result.result as ReviewConnectShopVO
                // Exceptions from setupUi are only logged under the ShopInfoActivity tag, so no
                // error dialog appears and the callback returns normally.
                try {
                    activity.setupUi()
                } catch (e: Exception) {
                    Log.e("ShopInfoActivity", e.localizedMessage, e)
                }
            }
        }
    }
}
