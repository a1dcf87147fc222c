package kr.co.valratec.activity.eventbanner

import android.os.Bundle
import kr.co.valratec.activity.ValratecBaseActivity

/**
 * Base of the Compose screens: absOnCreate sets the content (from initView), then sendIntent asks
 * the view model for the first data (from loadInitialData).
 */
abstract class BaseComposeActivity : ValratecBaseActivity() {
    abstract fun absOnCreate(savedInstanceState: Bundle?)

    abstract fun sendIntent()

    override fun initView(savedInstanceState: Bundle?) {
        absOnCreate(savedInstanceState)
    }

    override fun loadInitialData() {
        sendIntent()
    }
}
