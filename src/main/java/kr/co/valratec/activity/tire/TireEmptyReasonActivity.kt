/*
 * Inflates its layout through view binding in initView, and when initial data loads it clears the
 * title and wires two click targets: the title bar's left button and the chat button. Each target
 * gets a single-click guard wrapped around a TireEmptyReasonClickListener, and the two listeners
 * are given different indexes.
 */
package kr.co.valratec.activity.tire

import android.os.Bundle

import app.listeners.TireEmptyReasonClickListener

import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.databinding.ActivityTireEmptyReasonBinding

class TireEmptyReasonActivity: ValratecBaseActivity() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    lateinit var binding: ActivityTireEmptyReasonBinding

    override fun initView(bundle: Bundle?) {
        binding = ActivityTireEmptyReasonBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun loadInitialData() {

        setTitle("")

        binding.tireEmptyReasonTitleBar.showLeftButton(OnSingleClickListener(TireEmptyReasonClickListener(this, DEFAULT_INDEX)))
        binding.tireEmptyReasonGoToChat.setOnClickListener(OnSingleClickListener(TireEmptyReasonClickListener(this, 1)))
    }

}
