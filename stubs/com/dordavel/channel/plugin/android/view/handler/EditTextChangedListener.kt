// Stand-in for the Channel chat SDK's EditTextChangedListener: hears the text of a field after each change.
package com.dordavel.channel.plugin.android.view.handler

interface EditTextChangedListener {
    fun onWatchedTextChanged(s: String)
}
