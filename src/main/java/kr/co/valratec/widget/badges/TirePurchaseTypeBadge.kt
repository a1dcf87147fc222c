/*
 * Builds a FrameLayout badge that shows a tire purchase type. setBadgeType either reveals the
 * separate today view for IS_TODAY or shows the title view with the enum's label, and hides the
 * other view in each case.
 */
package kr.co.valratec.widget.badges

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.valratec.databinding.WidgetTirePurchaseTypeBadgeBinding

class TirePurchaseTypeBadge(
    context: Context
) : FrameLayout(context) {

    lateinit var binding: WidgetTirePurchaseTypeBadgeBinding

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = WidgetTirePurchaseTypeBadgeBinding.inflate(inflater, this, false)

        this.addView(binding.root)
    }

    /**
     * Each call sets both visibilities, so calling it again with another type fully switches the
     * badge.
     */
    fun setBadgeType(type: TirePurchaseType) {
        when (type) {
            TirePurchaseType.IS_TODAY -> {
                binding.tirePurchaseTypeBadgeTitle.visibility = GONE
                binding.tirePurchaseBadgeChangeToday.visibility = VISIBLE
            }

            else -> {
                binding.tirePurchaseTypeBadgeTitle.visibility = VISIBLE
                binding.tirePurchaseBadgeChangeToday.visibility = GONE
                binding.tirePurchaseTypeBadgeTitle.text = type.label
            }
        }
    }

    /**
     * label is the text written into the title view; IS_TODAY's label is never displayed.
     */
    enum class TirePurchaseType(val label: String) {
        IS_TODAY("isToday"),
        VISIT("출장교체"),
        PICKUP_DELIVERY("픽업 딜리버리"),
        SALES("매장방문")
    }
}
