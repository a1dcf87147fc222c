/*
 * Receives the result of app-init data loading for the shop info screen. onAppInit and onError
 * both end the same way: baseActivity shows the payment-page failure toast, and the view model's
 * isLoading is set to false.
 */
package kr.co.valratec.activity.tire

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

internal class TireShopInfoAppInitListener(private val activity: TireShopInfoActivity, private val baseActivity: ValratecBaseActivity) : PreloadableDataController.IAppInitDataListener {

    override fun onAppInit(appInitData: AppInitVO) {
        // Any exception here also gets the same toast and is printed and recorded to Crashlytics.
        try {
            activity.viewModel
            // Moving to the payment page is not supported; only the failure notice is shown
            baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
        } catch (e: Exception) {
            baseActivity.showLongToast(activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page))
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            // Placed in finally so the loading flag is cleared whether or not the toast call
            // throws.
            activity.viewModel.isLoading.value = false
        }
    }

    override fun onError() {
        val message = activity.getString(R.string.toast_error_message_fail_to_move_to_payment_page)
        baseActivity.showLongToast(message)
        activity.viewModel.isLoading.value = false
    }

}
