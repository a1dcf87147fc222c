// Stand-in for the Channel chat SDK's ChTextView: text from a TextSpec or a translation key, folding to its set lines.
package com.dordavel.channel.plugin.android.view.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.model.text.TextSpec

class ChTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false
        private set
    private var foldedMaxLines = -1

    fun setTextSpec(textSpec: TextSpec) {
        text = textSpec.getText(context)
    }

    fun setTextKey(key: String) {
        text = ResUtils.getString(key)
    }

    /** Shows every line; [onEnd] runs after the next layout. */
    fun expand(onEnd: () -> Unit) {
        if (!isExpanded) foldedMaxLines = maxLines
        isExpanded = true
        maxLines = Int.MAX_VALUE
        post(onEnd)
    }

    /** Back to the lines it had before expanding, ending in an ellipsis; [onEnd] runs after the next layout. */
    fun collapse(onEnd: () -> Unit) {
        if (isExpanded) {
            isExpanded = false
            maxLines = foldedMaxLines
            ellipsize = TextUtils.TruncateAt.END
        }
        post(onEnd)
    }
}
