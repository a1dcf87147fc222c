package kr.co.valratec.presentation.mvvm.view

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity

/**
 * Base of the MVVM screens: initViews builds the screen, and the result of the tire size select
 * screen (opened through resultLauncher2) comes back in onSelectionResult. When
 * isTireSizeSelectEnabled is set, a link equal to tireSizeSelectUrl opens that screen.
 */
abstract class MVVMActivity : ValratecBaseActivity() {

    var isTireSizeSelectEnabled = false
    var tireSizeSelectUrl: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        initViews(savedInstanceState)
    }

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun onSelectionResult(result: ActivityResult) {}

    override fun onResultLauncher2(result: ActivityResult) {
        onSelectionResult(result)
    }

    override fun onIntentData(uri: Uri) {
        if (isTireSizeSelectEnabled && uri.toString() == tireSizeSelectUrl) {
            ValratecActivityManager.startTireSizeSelect(this)
        } else {
            super.onIntentData(uri)
        }
    }
}
