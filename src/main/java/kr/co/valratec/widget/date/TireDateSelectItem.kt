/*
 * A single selectable date cell that inflates its layout into itself, shows a weekday label and
 * day-of-month from a Calendar, and restyles itself for the default, disabled or selected state.
 * Callers drive it through updateItem, which fills the text, applies the state's style and sets
 * the trailing margin in one pass. Because every state sets the same background, text appearances
 * and colors, a reused cell keeps no styling from its previous state.
 */
package kr.co.valratec.widget.date

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.braze.ui.support.convertDpToPixels
import java.util.Calendar
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.DateUtils
import kr.co.valratec.databinding.WidgetTireSelectDateItemBinding

class TireDateSelectItem(context: Context) : ConstraintLayout(context, null, 0) {

    enum class TireDateItemType {
        DEFAULT,
        DISABLE,
        SELECTED
    }

    lateinit var binding: WidgetTireSelectDateItemBinding

    init {
        // Passing true attaches the inflated layout as this view's child, so the cell needs no
        // further addView; it then starts in the default style.
        binding = WidgetTireSelectDateItemBinding.inflate(LayoutInflater.from(context), this, true)
        applyDefaultStyle()
    }

    private fun setDateData(calendar: Calendar) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday (4) reads index 3
        // of the weekday array.
        val dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
        binding.widgetTireSelectDateWeekOfDay.text = DateUtils.dayOfWeekArr[dayIndex]
        binding.widgetTireSelectDateMonthOfDay.text = calendar.get(Calendar.DATE).toString()
    }

    private fun setRootViewLayout(isLast: Boolean) {
        val layoutParam = binding.widgetTireSelectDateLayout.layoutParams as LayoutParams
        // The last item in the row gets a 20dp trailing margin
        val rightMargin = if (isLast) convertDpToPixels(context, 20.0).toInt() else 0
        // Items that are not last are reset to 0, so a reused item that was last earlier loses its
        // margin; reassigning layoutParams applies the change.
        layoutParam.rightMargin = rightMargin
        binding.widgetTireSelectDateLayout.layoutParams = layoutParam
    }

    fun updateItem(calendar: Calendar, type: TireDateItemType, isLast: Boolean) {
        setDateData(calendar)
        setItemType(type)
        setRootViewLayout(isLast)
    }

    fun applyDefaultStyle() {
        binding.widgetTireSelectDateLayout.setBackgroundResource(R.drawable.bg_ds_gray0_8)
        // Each color is set after its text appearance so that it overrides any color the style
        // carries.
        binding.widgetTireSelectDateWeekOfDay.setTextAppearance(R.style.BodySStyle)
        binding.widgetTireSelectDateWeekOfDay.setTextColor(ContextCompat.getColor(context, R.color.ds_gray_700))

        binding.widgetTireSelectDateMonthOfDay.setTextAppearance(R.style.BodyLStyle)
        binding.widgetTireSelectDateMonthOfDay.setTextColor(ContextCompat.getColor(context, R.color.ds_gray_900))
    }

    fun setItemType(type: TireDateItemType) {
        when (type) {
            TireDateItemType.DEFAULT -> applyDefaultStyle()
            TireDateItemType.DISABLE -> {
                binding.widgetTireSelectDateLayout.setBackgroundResource(R.drawable.bg_ds_gray0_8)
                binding.widgetTireSelectDateWeekOfDay.setTextAppearance(R.style.BodySStyle)
                binding.widgetTireSelectDateWeekOfDay.setTextColor(ContextCompat.getColor(context, R.color.ds_gray_700))
                binding.widgetTireSelectDateMonthOfDay.setTextAppearance(R.style.BodyLStyle)
                // Disabled differs from default only in this lighter day-of-month color.
                binding.widgetTireSelectDateMonthOfDay.setTextColor(ContextCompat.getColor(context, R.color.ds_gray_500))
            }

            TireDateItemType.SELECTED -> {
                binding.widgetTireSelectDateLayout.setBackgroundResource(R.drawable.bg_ds_primary500_8)

                binding.widgetTireSelectDateWeekOfDay.setTextAppearance(R.style.BodySStyle)
                binding.widgetTireSelectDateWeekOfDay.setTextColor(ContextCompat.getColor(context, R.color.ds_gray_0))

                binding.widgetTireSelectDateMonthOfDay.setTextAppearance(R.style.HeadingLStyle)
                binding.widgetTireSelectDateMonthOfDay.setTextColor(ContextCompat.getColor(context, R.color.ds_gray_0))
            }
        }
    }
}
