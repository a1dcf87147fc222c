package kr.co.valratec.activity.tire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.valratec_utils.constant.TireConstant

/** 구매 방식 안내 한 페이지: 방식 이름과 이용 방법 목록 */
class TireDetailGuideFragment(
    val code: String,
    val methods: List<String>
) : ValratecBaseFragment() {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TireConstant.TireExchangeFilterType.values().firstOrNull { it.code == code }?.subLabel ?: code
        root.addView(TextView(context).apply { text = title })
        methods.forEachIndexed { index, method ->
            root.addView(TextView(context).apply { text = "${index + 1}. $method" })
        }
        return root
    }
}
