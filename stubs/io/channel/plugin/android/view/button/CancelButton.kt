// Stand-in for the Channel chat SDK's CancelButton: a close icon tinted for a light or a dark backdrop.
package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CancelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class Type(val tint: Int) {
        /** Over media: a white icon. */
        Dark(Color.WHITE),

        /** Over a plain page: a black icon. */
        Light(Color.BLACK)
    }

    var type: Type = Type.Light
        private set

    init {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        setType(type)
    }

    fun setType(type: Type) {
        this.type = type
        setColorFilter(type.tint, PorterDuff.Mode.SRC_IN)
    }
}
