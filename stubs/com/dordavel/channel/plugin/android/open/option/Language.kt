// Stand-in for the Channel chat SDK's messenger Language option.
package com.dordavel.channel.plugin.android.open.option

enum class Language(val code: String) {
    KOREAN("ko")
}
