// Stand-in for the Channel chat SDK's form view: shows the form a popup message carries.
package io.channel.plugin.android.view.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.model.rest.Form

class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var form: Form? = null
        private set
    private var onSubmit: ((Form) -> Unit)? = null

    /** Shows [form]; a tap hands it to [onSubmit] when one is given. */
    fun setItem(form: Form, onSubmit: ((Form) -> Unit)?) {
        this.form = form
        this.onSubmit = onSubmit
        text = form.title
        setOnClickListener { this.onSubmit?.invoke(form) }
    }
}
