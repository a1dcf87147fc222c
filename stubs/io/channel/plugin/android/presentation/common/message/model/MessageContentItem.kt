// Stand-in for the Channel chat SDK's MessageContentItem: the content of one popup message.
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Form
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.enumerate.AlertLevel

data class MessageContentItem(
    val chatId: String?,
    val text: String? = null,
    val files: List<File>? = null,
    val webPage: WebPage? = null,
    val form: Form? = null,
    val marketing: Marketing? = null,
    val alertLevel: AlertLevel? = null
)
