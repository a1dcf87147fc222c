// Stand-in for the Channel chat SDK's MarketingAction: keeps the marketing view and click events it is given.
package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.model.rest.Marketing

object MarketingAction {
    data class Event(val type: String, val marketing: Marketing?, val link: String?, val chatId: String?)

    /** Every event sent, in order. */
    @JvmStatic
    val events: MutableList<Event> = mutableListOf()

    @JvmStatic
    fun sendViewEvent(marketing: Marketing?, chatId: String?) {
        events.add(Event("view", marketing, null, chatId))
    }

    @JvmStatic
    fun sendClickEvent(marketing: Marketing?, link: String?, chatId: String?) {
        events.add(Event("click", marketing, link, chatId))
    }
}
