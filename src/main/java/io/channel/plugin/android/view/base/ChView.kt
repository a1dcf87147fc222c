/*
 * Base View that re-reads android:background from XML through the themed context during
 * construction, and lets callers set background colors from a ColorSpec.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

import io.channel.plugin.android.model.color.ColorSpec

@Suppress("LeakingThis")
open class ChView : View, ChannelThemedView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // Every constructor ends here. A null AttributeSet, as with views built in code, leaves
        // the background untouched.
        overrideBackground(attrs)
    }

    /**
     * 하위 클래스에서 재정의할 수 없도록 final 로 둡니다.
     */
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }
}
