/*
 * Clickable text span that passes taps to the given AuthUserInfoClickListener and keeps the link
 * color but drops the underline.
 */
package kr.co.valratec.valratec_utils.utils

import app.auth.listeners.AuthUserInfoClickListener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableSubstringSpan(private val listener: AuthUserInfoClickListener) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This is set after super because ClickableSpan's default drawing turns the underline on.
        ds.isUnderlineText = false
    }

}
