/*
 * A tooltip view with an icon, a title and a message, whose background and icon follow one of
 * three color constants, shown and hidden with animations. The constructor takes the first color,
 * title and message from XML attributes. show applies a color and animates the view in; hide
 * animates it out and sets it GONE when the animation ends. The showing flag turns repeated show
 * or hide calls into no-ops apart from the color change.
 */
package kr.co.valratec.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import kr.co.valratec.R
import kr.co.valratec.databinding.WidgetTooltipBinding

class ValratecTooltip : LinearLayout {

    private lateinit var binding: WidgetTooltipBinding

    /*
     * 표시 여부
     */
    var showing = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_tooltip, this, false)
        addView(view)

        binding = WidgetTooltipBinding.bind(view)

        /* 속성 가져오기 */
        val obtain = context.obtainStyledAttributes(attrs, R.styleable.ValratecTooltip)
        // When the color attribute is missing, it falls back to DEFAULT_COLOR, which equals
        // COLOR_BLACK.
        color = obtain.getInteger(R.styleable.ValratecTooltip_color, DEFAULT_COLOR)
        title = obtain.getString(R.styleable.ValratecTooltip_title)
        content = obtain.getString(R.styleable.ValratecTooltip_message)
        obtain.recycle()
    }

    /**
     * 색상 변경
     */
    var color: Int?
        get() = null
        set(value) {
            // The getter always returns null, so this acts only as a setter; a value that matches
            // none of the three constants, null included, leaves the current background and icon
            // unchanged.
            when (value) {
                COLOR_BLACK -> {
                    binding.contentLayout.setBackgroundResource(R.drawable.tooltips_bg)
                    binding.iconView.setImageResource(R.drawable.ic_tooltips_info)
                }

                COLOR_BLUE -> {
                    binding.contentLayout.setBackgroundResource(R.drawable.tooltips_blue_bg)
                    binding.iconView.setImageResource(R.drawable.ic_tooltips_check)
                }

                COLOR_RED -> {
                    binding.contentLayout.setBackgroundResource(R.drawable.tooltips_warn_bg)
                    binding.iconView.setImageResource(R.drawable.ic_tooltips_warn)
                }
            }
        }

    /**
     * 메시지 텍스트
     */
    var content: String?
        get() = null
        set(value) {
            // Null, empty or whitespace-only text hides the message line instead of showing a
            // blank row.
            if (value.isNullOrBlank()) {
                binding.messageView.visibility = View.GONE
            } else {
                binding.messageView.visibility = View.VISIBLE
                binding.messageView.text = value
            }
        }

    /**
     * 타이틀 텍스트
     */
    var title: String?
        get() = null
        set(value) {
            if (value.isNullOrBlank()) {
                binding.titleView.visibility = View.GONE
            } else {
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = value
            }
        }

    /**
     * 툴팁 표시
     */
    fun show(color: Int) {
        this.color = color
        // The color is applied on every call, but the entry animation runs only when the tooltip
        // is not already marked as showing.
        if (!showing) {
            showing = true
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.show_tooltips))
            visibility = VISIBLE
        }
    }

    /**
     * 툴팁 제거
     */
    fun hide() {
        if (!showing) {
            return
        }

        // showing is cleared at once, before the exit animation finishes, so a show call made
        // during the animation is accepted right away.
        showing = false
        val animation = AnimationUtils.loadAnimation(context, R.anim.hide_tooltips)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // The view stays laid out while the exit animation plays and leaves the layout
                // only when it ends.
                visibility = GONE
            }

            override fun onAnimationRepeat(p0: Animation?) { }
        })
        startAnimation(animation)
    }

    companion object {
        // default color
        const val DEFAULT_COLOR = 0

        /* 색상 종류 */
        @JvmStatic
        val COLOR_BLACK = 0
        @JvmStatic
        val COLOR_BLUE = 1
        @JvmStatic
        val COLOR_RED = 2
    }
}
