/*
 * Shows a dialog fragment with a title, subtitle, message and up to two buttons. It is configured
 * either by setting its public fields or by copying them from a Builder through the secondary
 * constructor. onCreateView inflates the binding into r and fills in the texts. It shows each
 * button only when that button's text is non-empty, and wires the click to the matching listener's
 * callback with this dialog as the argument. onDestroyView clears r again.
 */
package kr.co.valratec.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import kr.co.valratec.R
import kr.co.valratec.databinding.EstMyCarCheckViewBinding

class EstMyCarCheckDialog() : DialogFragment() {

    var r: EstMyCarCheckViewBinding? = null
    var title: String? = null
    var message: String? = null
    var subtitle: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var positiveListener: PositiveButtonListener? = null
    var negativeListener: NegativeButtonListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.ValratecDefaultAlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        r = EstMyCarCheckViewBinding.inflate(inflater, container, false)
        // A transparent window background means no default window frame is drawn behind the
        // inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        r!!.title.text = title
        // message is set as a binding variable rather than as TextView text, so the layout's
        // binding expression decides how it appears.
        r!!.message = message
        r!!.subtitle.text = subtitle

        // A null or empty positiveText hides the confirm button. A click does not dismiss the
        // dialog by itself; the callback receives the dialog so that it can dismiss it.
        positiveText?.takeIf { it.isNotEmpty() }?.apply {
            r!!.confirm.visibility = View.VISIBLE
            r!!.confirm.text = this
            r!!.confirm.setOnClickListener {
                positiveListener?.callback?.invoke(this@EstMyCarCheckDialog)
            }
        } ?: run {
            r!!.confirm.visibility = View.GONE
        }

        // The cancel button follows the same rule, using negativeText and negativeListener.
        negativeText?.takeIf { it.isNotEmpty() }?.apply {
            r!!.cancel.visibility = View.VISIBLE
            r!!.cancel.text = this
            r!!.cancel.setOnClickListener {
                negativeListener?.callback?.invoke(this@EstMyCarCheckDialog)
            }
        } ?: run {
            r!!.cancel.visibility = View.GONE
        }

        return r!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // r is non-null only between onCreateView and onDestroyView, so any r!! outside that
        // window throws.
        r = null
    }

    /**
     * The Builder holds the same values as the dialog; onPositiveButton and onNegativeButton wrap
     * plain lambdas in the listener classes.
     */
    class Builder() {
        var title: String? = null
        var message: String? = null
        var subtitle: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var positiveListener: PositiveButtonListener? = null
        var negativeListener: NegativeButtonListener? = null

        // used by EstimationRequestActivity
        fun onPositiveButton(listener: (DialogFragment) -> Unit) {
            this.positiveListener = PositiveButtonListener(listener)
        }

        fun onNegativeButton(listener: (DialogFragment) -> Unit) {
            this.negativeListener = NegativeButtonListener(listener)
        }
    }

    // used by EstimationRequestActivity
    constructor(builder: Builder) : this() {
        // The values are copied once at construction, so later reassignments on the Builder do not
        // reach this dialog.
        title = builder.title
        message = builder.message
        subtitle = builder.subtitle
        positiveText = builder.positiveText
        negativeText = builder.negativeText
        positiveListener = builder.positiveListener
        negativeListener = builder.negativeListener
    }
}
