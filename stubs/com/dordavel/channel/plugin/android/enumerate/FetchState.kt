// Stand-in for the Channel chat SDK's FetchState: how a fetch ended.
package com.dordavel.channel.plugin.android.enumerate

enum class FetchState {
    COMPLETE, FAILED, EMPTY, LOADING
}
