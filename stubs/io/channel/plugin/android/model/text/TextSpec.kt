// Stand-in for the Channel chat SDK's TextSpec: text given as is or as a translation key.
package io.channel.plugin.android.model.text

import android.content.Context
import com.dordavel.channel.plugin.android.util.ResUtils

sealed class TextSpec {
    abstract fun getText(context: Context): String?

    data class Plain(val text: String?) : TextSpec() {
        override fun getText(context: Context): String? = text
    }

    data class Translate(val key: String) : TextSpec() {
        override fun getText(context: Context): String = ResUtils.getString(key)
    }
}
