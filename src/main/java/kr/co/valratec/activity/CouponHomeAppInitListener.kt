/*
 * Turns app-init data into a launch of the coupon screen. When the controller delivers the data,
 * onAppInit reads the coupon home URL and starts CouponActivity through the host's
 * resultLauncher1, so the result returns to that host. Every failure path ends in the same error
 * toast as onError.
 */
package kr.co.valratec.activity

import android.content.Intent
import kr.co.valratec.R
import kr.co.valratec.activity.coupon.CouponActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

/**
 * 쿠폰 홈 주소 가져오기
 */
public class CouponHomeAppInitListener(private val activity: ValratecBaseActivity) : PreloadableDataController.IAppInitDataListener {
    override fun onError() {
        activity.showToast2(R.string.base_error_message)
    }

    /**
     * Any exception, and a missing or blank home URL, shows the same toast as onError.
     */
    override fun onAppInit(appInitData: AppInitVO) {
        try {
            val url = appInitData.urls?.couponUrls?.home
            // The comparison with true is false for a null URL as well as a blank one, so this one
            // check covers both.
            if (url?.isNotBlank() == true) {
                // Extras are matched by key name, so these keys have to match the ones the coupon
                // screen reads.
                val intent = Intent(activity, CouponActivity::class.java).apply {
                    putExtra("KEY_URL", url)
                    putExtra("KEY_IS_TITLEBAR_HIDDEN", true)
                }

                activity.resultLauncher1.launch(intent)
            } else {
                onError()
            }
        } catch (e: Exception) {
            onError()
        }
    }
}
