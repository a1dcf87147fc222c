// Stand-in for the Channel chat SDK's Contact: a way to reach the channel shown as an integration button.
package com.dordavel.channel.plugin.android.model.entity

import android.widget.ImageView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener

interface Contact {
    val title: String?

    fun setIcon(imageView: ImageView)

    /** Hands this contact to [listener], if any. */
    fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onIntegrationClick(this)
    }
}
