/*
 * A RecyclerView that drops its adapter whenever it leaves the window, defaulting to the library's
 * recyclerViewStyle attribute.
 */
package io.channel.plugin.android.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView

class ChRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyle) {

    // region Life Cycle

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Clearing the adapter after super lets it and its view holders be released while
        // detached. If the view is attached again, it shows nothing until an adapter is set anew.
        adapter = null
    }

    // endregion
}
