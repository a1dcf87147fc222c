package kr.co.valratec.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The balloon around one chat message (item_chatmsg_* layouts); the chat list sets its
 * long-click to copy the message.
 */
class ChatmsgBalloonLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
