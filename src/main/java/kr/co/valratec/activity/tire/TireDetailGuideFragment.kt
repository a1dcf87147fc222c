/*
 * Shows one buying-method guide page in code: a title line, then one numbered line per usage
 * method, both read from the arguments bundle.
 */
package kr.co.valratec.activity.tire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.valratec_utils.constant.TireConstant

/** 구매 방식 안내 한 페이지: 방식 이름과 이용 방법 목록 */
class TireDetailGuideFragment() : ValratecBaseFragment() {

    /**
     * Stores the inputs in arguments, not fields, so a copy the system recreates through the empty
     * constructor keeps them.
     */
    constructor(code: String, methods: List<String>) : this() {
        arguments = Bundle().apply {
            putString("code", code)
            putStringArrayList("methods", ArrayList(methods))
        }
    }

    val code: String get() = requireArguments().getString("code", "")
    val methods: List<String> get() = requireArguments().getStringArrayList("methods").orEmpty()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Shows the subLabel of the TireExchangeFilterType entry whose code matches, or the raw
        // code when no entry matches.
        val title = TireConstant.TireExchangeFilterType.values().firstOrNull { it.code == code }?.subLabel ?: code
        root.addView(TextView(context).apply { text = title })
        // Counts from 1, so methods A and B become "1. A" and "2. B".
        methods.forEachIndexed { index, method ->
            root.addView(TextView(context).apply { text = "${index + 1}. $method" })
        }
        return root
    }
}
