// Stand-in for the Channel chat SDK's OnIntegrationClickListener: hears taps on integration buttons.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

import com.dordavel.channel.plugin.android.model.entity.Contact

fun interface OnIntegrationClickListener {
    fun onIntegrationClick(contact: Contact)
}
