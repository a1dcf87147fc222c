/*
 * Customer center screen. initView sets the layout, and loadInitialData then finds views in it, so
 * it depends on initView running first. It titles the screen, wires the back button, asks
 * PreloadableDataController for app init data to fill in the working hours, and attaches the
 * phone, reset and settings listeners. Both methods are final, so subclasses cannot change this
 * setup.
 */
package kr.co.valratec.activity.home

import android.os.Bundle
import android.view.Menu
import android.view.View

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.widget.titlebar.ValratecTitleBar

open class SupportActivity : ValratecBaseActivity() {

    final override fun initView(savedInstanceState: Bundle?) {

        this.setContentView(R.layout.activity_support)
    }

    final override fun loadInitialData() {
        val titleBar = findViewById<ValratecTitleBar>(R.id.title_bar)
        titleBar.setTitle("고객 센터")
        titleBar.showLeftButton(SupportBackClickListener(this))

        // SupportWorkingHoursListener writes the weekday and day-off texts once the app init data
        // reaches it.
        PreloadableDataController.instance.getAppInit(SupportWorkingHoursListener(this))

        findViewById<View>(R.id.support_number_text_view).setOnClickListener(SupportCallClickListener(this))
        findViewById<View>(R.id.initialise).setOnClickListener(SupportResetClickListener(this))
        findViewById<View>(R.id.setting_text_view).setOnClickListener(SupportSettingsClickListener(this))
    }
    final override fun onCreatePanelMenu(i: Int, menu: Menu): Boolean {
        return false
    }
}
