/*
 * Builds a login button by inflating its layout as a child view, binding it, and then applying the
 * XML text and whiteBackground attributes through the property setters. Both setters write
 * straight to the bound views, so binding must be assigned before either of them runs.
 */
package kr.co.valratec.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kr.co.valratec.R
import kr.co.valratec.databinding.WidgetKakaoLoginButtonBinding

class KakaoLoginButton : LinearLayout {
    lateinit var binding: WidgetKakaoLoginButtonBinding
    var text: String? = null
        set(value) {
            // Null is both stored and shown as an empty string.
            field = value?: ""
            binding.buttonText.text = value?: ""
        }
    var whiteBackground: Boolean? = true
        set(value) {
            // Null is stored as false and gets the non-white drawable.
            field = value?: false

            val drawable = context.getDrawable(
                when(value) {
                    true -> R.drawable.shape_btn_kakaologin_white
                    false -> R.drawable.shape_btn_kakaologin
                    else -> R.drawable.shape_btn_kakaologin
                }
            )

            binding.root.background = drawable
        }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.widget_kakao_login_button, this, false)
        addView(view)

        // This must come before the attribute reads below, because both setters dereference
        // binding.
        binding = WidgetKakaoLoginButtonBinding.bind(view)

        val a = context.obtainStyledAttributes(attrs, R.styleable.KakaoLoginButton)
        a.getString(R.styleable.KakaoLoginButton_android_text).let { text = it }
        a.getBoolean(R.styleable.KakaoLoginButton_whiteBackground, false).let { whiteBackground = it }
        a.recycle()
    }
}
