/*
 * Defines four load states for the UI and maps each FetchState to one of them, with COMPLETE
 * becoming IDLE.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class LoadState {
    LOADING, ERROR, IDLE, EMPTY;

    companion object {
        @JvmStatic
        fun fromFetchState(fetchState: FetchState): LoadState {
            return when (fetchState) {
                FetchState.COMPLETE -> IDLE
                FetchState.FAILED -> ERROR
                FetchState.EMPTY -> EMPTY
                FetchState.LOADING -> LOADING
            }
        }
    }
}
