/*
 * Starts the car info web view from app-init data. onAppInit reads the my-car detail URL and, when
 * it is present, hands it to WebViewActivityStarter with a back button and request code 1024 set
 * on the params. onError and every failure path show the same error toast, so a bad load ends in a
 * toast rather than a crash.
 */
package kr.co.valratec.activity

import android.util.Log
import kr.co.valratec.R
import kr.co.valratec.activity.common.web.WebViewActivityStarter
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.activity.mycar.MyCarInfoWebViewActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.model.vo.impl.AppInitVO

public class MyCarInfoAppInitListener(private val activity: ValratecBaseActivity) : PreloadableDataController.IAppInitDataListener {
    override fun onError() {
        activity.showToast2(R.string.base_error_message)
    }

    /**
     * A missing or blank detail URL shows the error toast. Any exception thrown while starting the
     * screen is logged and also shows the error toast.
     */
    override fun onAppInit(appInitData: AppInitVO) {
        try {
            val url = appInitData.urls?.myCarUrls?.detail

            // The method returns here before any launch, so the starter is only ever reached with
            // a non-blank detail URL.
            if (url.isNullOrBlank()) {
                activity.showToast2(R.string.base_error_message)
                return
            }

            val myCarDetail = appInitData.urls?.myCarUrls?.detail

            WebViewActivityStarter.start(activity, MyCarInfoWebViewActivity::class.java, WebViewParams().apply { 
                this.url = myCarDetail
                showBackButton = true
                requestCode = 1024
            })
        } catch (e: Exception) {
            // The log keeps the cause under this class's tag, while the user only sees the toast.
            Log.e("MyCarInfoAppInitListener", "Failed to start car info screen", e)
            activity.showToast2(R.string.base_error_message)
        }
    }
}
