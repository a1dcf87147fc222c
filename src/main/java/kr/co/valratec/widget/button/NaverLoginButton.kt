/*
 * Builds a login button by inflating its layout as a child view and styling it from XML through
 * the text and whiteBackground setters, which need binding assigned first. Clicks land on the
 * inner button, which forwards them to the listener last passed to setOnClickListener.
 */
package kr.co.valratec.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kr.co.valratec.R
import kr.co.valratec.databinding.WidgetNaverLoginButtonBinding

class NaverLoginButton : LinearLayout {
    lateinit var binding: WidgetNaverLoginButtonBinding
    var text: String? = null
        set(value) {
            field = value?: ""
            binding.buttonText.text = value?: ""
        }
    var whiteBackground: Boolean? = true
        set(value) {
            field = value?: false

            // True selects the white drawable, the green icon and gray333 text. False or null
            // selects the plain drawable, the ico_naver icon and white text.
            val drawable = context.getDrawable(
                when(value) {
                    true -> R.drawable.shape_btn_naverlogin_white
                    false -> R.drawable.shape_btn_naverlogin
                    else -> R.drawable.shape_btn_naverlogin
                }
            )

            binding.btnNaverLoginFake.background = drawable

            val icon = when(value) {
                true -> R.drawable.ico_naverlogin_green
                false -> R.drawable.ico_naver
                else -> R.drawable.ico_naver
            }

            binding.buttonIcon.setImageResource(icon)

            val color = when(value) {
                true -> context.getColor(R.color.gray333)
                false -> context.getColor(R.color.white)
                else -> context.getColor(R.color.white)
            }

            binding.buttonText.setTextColor(color)
        }
    /**
     * setOnClickListener stores this, and each inner click reads it, so a listener set later still
     * takes effect.
     */
    var clickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.widget_naver_login_button, this, false)
        addView(view)

        binding = WidgetNaverLoginButtonBinding.bind(view)

        val a = context.obtainStyledAttributes(attrs, R.styleable.NaverLoginButton)
        a.getString(R.styleable.NaverLoginButton_android_text).let { text = it }
        a.getBoolean(R.styleable.NaverLoginButton_whiteBackground, false).let { whiteBackground = it }
        a.recycle()

        // The inner button forwards its clicks to the listener set on this view
        binding.btnNaverLoginFake.setOnClickListener { clickListener?.onClick(it) }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The super call keeps the outer view's own listener, and the stored copy serves the
        // forwarded clicks. Forwarded clicks pass the inner button to the listener, not this view.
        super.setOnClickListener(l)
        clickListener = l
    }
}
