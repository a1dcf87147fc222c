// Stand-in for the Channel chat SDK's REST models (chats, sessions, messages, languages, marketing, files, forms, pages).
package com.dordavel.channel.plugin.android.model.rest

import android.widget.ImageView
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.Previewable

data class UserChat(val id: String, val assigneeId: String? = null)

data class Session(val id: String)

data class Message(val id: String)

/** A messenger language: its [code] and its name in that language. */
data class Language(val code: String, val localizedName: String?)

/** The marketing campaign a popup message belongs to. */
data class Marketing(val id: String?)

data class File(
    override val url: String?,
    override val width: Int? = null,
    override val height: Int? = null,
    val isPreviewable: Boolean = false
) : Previewable

data class WebPage(
    override val url: String?,
    val title: String? = null,
    val previewUrl: String? = null,
    override val width: Int? = null,
    override val height: Int? = null
) : Previewable

data class Form(val title: String?)

/** A messenger app (e.g. a chat app) the channel can be reached on. */
data class AppMessenger(val name: String?, val iconUrl: String?) : Contact {
    override val title: String?
        get() = name

    override fun setIcon(imageView: ImageView) {
        GlideManager.with(imageView.context).load(iconUrl).into(imageView)
    }
}
