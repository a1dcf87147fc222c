// Stand-in for the Channel chat SDK's LoadState: loading, failed, or loaded with data.
package io.channel.plugin.android.view.loadingbox.model

sealed class LoadState<out T> {
    object Loading : LoadState<Nothing>()

    data class Error(val throwable: Throwable?) : LoadState<Nothing>()

    data class Success<T>(val data: T) : LoadState<T>()
}
