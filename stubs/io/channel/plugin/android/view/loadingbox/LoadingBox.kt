// Stand-in for the Channel chat SDK's loading box: shows its content only once loaded, a spinner while loading.
package io.channel.plugin.android.view.loadingbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import io.channel.plugin.android.view.loadingbox.model.LoadState
import com.dordavel.channel.plugin.android.enumerate.LoadState as FetchLoadState

class LoadingBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    /** Content shows for IDLE only; the spinner for LOADING. */
    fun setLoadState(loadState: FetchLoadState) {
        show(content = loadState == FetchLoadState.IDLE, loading = loadState == FetchLoadState.LOADING)
    }

    /** On success shows the content and hands the data to [onSuccess]. */
    fun <T> setState(loadState: LoadState<T>, onSuccess: (T) -> Unit) {
        when (loadState) {
            is LoadState.Success -> {
                show(content = true, loading = false)
                onSuccess(loadState.data)
            }
            is LoadState.Loading -> show(content = false, loading = true)
            is LoadState.Error -> show(content = false, loading = false)
        }
    }

    private fun show(content: Boolean, loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== progress) child.visibility = if (content) View.VISIBLE else View.GONE
        }
    }
}
