// Stand-in for the Channel chat SDK's API response holders (lounge, user chats, one user chat, follow-up schemas).
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.api.ProfileSchema

data class LoungeRepo(val loungeMediaTypes: List<String>)

data class UserChatsRepo(
    val userChats: List<UserChat>? = null,
    val sessions: List<Session>? = null,
    val messages: List<Message>? = null,
    val managers: List<Manager>? = null,
    val bots: List<Bot>? = null
)

data class UserChatRepo(
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val managers: List<Manager>? = null,
    val bot: Bot? = null
)

data class ProfileSchemasRepo(val profileSchemas: List<ProfileSchema>?)
