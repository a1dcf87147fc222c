/*
 * A custom LinearLayout that shows one row of the signup terms: a checkbox that carries the title
 * and an optional "보기" link text, set up from XML attributes in the constructor. Callers read
 * checked or yn for the agreement state, required to know whether the term must be accepted, and
 * termType for the code of the term the row stands for.
 */
package kr.co.valratec.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import kr.co.valratec.R
import kr.co.valratec.databinding.WidgetSignupTermItemBinding

/**
 * 회원가입 약관 아이템
 */
class SignupTermItem : LinearLayout{

    private lateinit var binding: WidgetSignupTermItemBinding

    /**
     * Reads always follow the checkbox, "Y" when it is ticked and "N" otherwise; a value assigned
     * to yn is stored but never returned.
     */
    var yn = "N"
        get() = if (checked) "Y" else "N"

    /* 약관 타입 */
    var termType: String? = null

    /* 필수 여부 */
    var required = false

    /* 보기 버튼 여부 */
    var hasLink = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.widget_signup_term_item, this, false)
        addView(view)

        /* binding */
        binding = WidgetSignupTermItemBinding.bind(view)

        /* 속성 설정 */
        val obtain = context.obtainStyledAttributes(attrs, R.styleable.SignupTermItem)

        val title = obtain.getString(R.styleable.SignupTermItem_title)
        binding.checkBox.text = title

        required = obtain.getBoolean(R.styleable.SignupTermItem_required, false)

        binding.termTextView.text = "보기"

        /* 보기 버튼 여부 */
        hasLink = obtain.getBoolean(R.styleable.SignupTermItem_hasLink, true)
        if (hasLink) {
            binding.termTextView.visibility = View.VISIBLE
        } else {
            binding.termTextView.visibility = View.GONE
        }

        // This goes through the checked setter, so the checkbox shows the default from XML.
        this.checked = obtain.getBoolean(R.styleable.SignupTermItem_checked, false)

        /* 약관 타입 설정 */
        termType = when (obtain.getInt(R.styleable.SignupTermItem_type, 0)) {
            1 -> "tnc"
            2 -> "text"
            3 -> "shareinfo"
            4 -> "CustomBenefit"
            5 -> "MyCarCustomAgreement"
            6 -> "age"
            else -> "privacy"
        }

        obtain.recycle()
    }

    var btnCheckbox: View? = null
        get() {
            return binding.checkBox
        }

    /**
     * 체크 여부 설정
     */
    var checked = false
        get() = binding.checkBox.isChecked
        set(value) {
            // The getter reads the checkbox directly, so user taps are reported even though this
            // backing field only changes on assignment.
            field = value
            binding.checkBox.isChecked = value
        }
}
