/*
 * Builds a FrameLayout that inflates a marketing flag layout with two title views and shows only
 * one of them at a time. setFlagShapeColor chooses that view by shape type and tints its
 * background. setFlagTitle and setFlagTitleColor write to both views, so the text stays correct
 * whichever view is visible. The setters can therefore be called in any order.
 */
package kr.co.valratec.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.valratec.databinding.WidgetTireProductMarketingFlagBinding

class TireThumbnailLabel
    (
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // Assigned in init, so it is ready before any setter runs.
    lateinit var binding: WidgetTireProductMarketingFlagBinding

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated without attaching and then added by hand, so the binding root is this layout's
        // only child.
        binding = WidgetTireProductMarketingFlagBinding.inflate(inflater, this, false)

        this.addView(binding.root)
    }

    fun setFlagTitle(title: String) {
        binding.tireProductMarketingFlagTitle.text = title
        binding.tireProductMarketingFlagTitleInTireDetail.text = title
    }

    // Only TOP_RIGHT_RADIUS shows the detail title; BOTTOM_RIGHT_RADIUS and null both take the
    // else branch. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    fun setFlagShapeColor(shapeType: TireProductMarketingFlagShapeType?, color: String) {
        if (shapeType == TireProductMarketingFlagShapeType.TOP_RIGHT_RADIUS) {
            binding.tireProductMarketingFlagTitle.visibility = GONE
            binding.tireProductMarketingFlagTitleInTireDetail.visibility = VISIBLE
            // The tint applies only when the background is a GradientDrawable; any other
            // background is left as it is.
            val drawable: Drawable? = binding.tireProductMarketingFlagTitleInTireDetail.background
            (drawable as? GradientDrawable)?.setColor(Color.parseColor(color))
        } else {
            binding.tireProductMarketingFlagTitle.visibility = VISIBLE
            binding.tireProductMarketingFlagTitleInTireDetail.visibility = GONE
            val drawable: Drawable? = binding.tireProductMarketingFlagTitle.background
            (drawable as? GradientDrawable)?.setColor(Color.parseColor(color))
        }
    }

    // Both views get the color, so it survives a later shape switch.
    fun setFlagTitleColor(color: String) {
        binding.tireProductMarketingFlagTitle.setTextColor(Color.parseColor(color))
        binding.tireProductMarketingFlagTitleInTireDetail.setTextColor(Color.parseColor(color))
    }

    enum class TireProductMarketingFlagShapeType {
        TOP_RIGHT_RADIUS,
        BOTTOM_RIGHT_RADIUS
    }
}
