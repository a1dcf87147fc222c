/*
 * Builds a button whose label view carries the text, size, weight, background and activated state,
 * set from XML or from code. Each setter writes straight to the bound text view, so the
 * constructor binds first and then runs every setter once from the styled attributes. The click
 * wrapper reads activated at click time to choose between the normal listener and the inactivated
 * lambda.
 */
package kr.co.valratec.widget.button

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.databinding.WidgetValratecBlueButtonBinding

class ValratecBlueButton : FrameLayout {
    private lateinit var binding: WidgetValratecBlueButtonBinding
    var text: String? = null
        set(value) {
            field = value ?: ""
            binding.cardocbluebuttonText.text = value ?: ""
        }
    private val blackColorType = 1
    private val blueBackground = R.drawable.select_btn_valratec_blue
    private val blackBackground = R.drawable.select_btn_valratec_black

    var activated: Boolean? = true
        set(value) {
            // Null is stored as false, so after any assignment this field is never null.
            field = value ?: false
            binding.cardocbluebuttonText.isActivated = value ?: false
        }
    var textSize: Int? = null
        set(value) {
            value?.let {
                field = value
                // The size is in pixel units, so an attribute of 48 px is shown at exactly 48 px.
                // A null value keeps the previous size.
                binding.cardocbluebuttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            }
        }
    var textBold: Boolean? = true
        set(value) {
            val bold = if (value == true) Typeface.BOLD else Typeface.NORMAL
            // A null typeface with a style falls back to the default family, so this replaces the
            // DEFAULT_BOLD set in the constructor.
            binding.cardocbluebuttonText.setTypeface(null, bold)
            field = value
        }

    // 0: blue background, 1: black background
    var colorType: Int = 0
        set(value) {
            when(value) {
                0 -> binding.cardocbluebuttonText.setBackgroundResource(blueBackground)
                // Values other than 0 and 1 leave the background unchanged but are still stored.
                blackColorType -> binding.cardocbluebuttonText.setBackgroundResource(blackBackground)
            }
            field = value
        }

    var inactivatedListener: InactivatedListener? = null

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.widget_valratec_blue_button, this, false)
        addView(view)

        binding = WidgetValratecBlueButtonBinding.bind(view)

        binding.cardocbluebuttonText.typeface = Typeface.DEFAULT_BOLD

        val a = context.obtainStyledAttributes(attrs, R.styleable.ValratecBlueButton)
        text = a.getString(R.styleable.ValratecBlueButton_android_text)
        activated = a.getBoolean(R.styleable.ValratecBlueButton_activated, false)
        textSize = a.getDimensionPixelSize(R.styleable.ValratecBlueButton_android_textSize, ConvertUtil.dpToPx(16f).toInt())
        textBold = a.getBoolean(R.styleable.ValratecBlueButton_textBold, true)
        colorType = a.getInt(R.styleable.ValratecBlueButton_colorType, 0)
        a.recycle()
    }

    /**
     * Even a null l installs the wrapper, so the view stays clickable and still reports
     * inactivated clicks. inactivatedListener is read on each click, so setting it afterwards
     * works.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks reach the given listener only while activated
        super.setOnClickListener { view ->
            if (activated == true) {
                l?.onClick(view)
            } else {
                inactivatedListener?.listener?.invoke(view)
            }
        }
    }

    fun setOnClickInactivatedListener(listener: (View) -> Unit) {
        this.inactivatedListener = InactivatedListener(listener)
    }
}
