/*
 * Merges a lounge response, a list of chats with related entities, and an optional single-chat
 * response into one HomeBundle. newInstance pairs each list from the chats response with the
 * matching item or items from the single-chat response and hands both to combineResponse or
 * combineResponse2, which put the single-chat entries in front and drop later duplicates by id.
 * Lounge media types are copied through unchanged.
 */
package com.dordavel.channel.plugin.android.model.bundle

import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

data class HomeBundle(
    val userChats: List<UserChat>,
    val sessions: List<Session>,
    val messages: List<Message>,
    val managers: List<Manager>,
    val bots: List<Bot>,
    val loungeMediaTypes: List<String>
) {
    companion object {
        @JvmStatic
        fun newInstance(
            loungeResponse: LoungeRepo,
            userChatsResponse: UserChatsRepo,
            userChatResponse: UserChatRepo?
        ): HomeBundle {
            // Because the single-chat entries lead, they replace list copies with the same id. For
            // example, list ids [a, b] with a single item b2 of id b give [b2, a]. When
            // userChatResponse is null, each list is only deduplicated by id.
            return HomeBundle(
                userChats = combineResponse(
                    userChatsResponse.userChats,
                    userChatResponse?.userChat
                ) { userChat -> userChat.id },
                sessions = combineResponse(
                    userChatsResponse.sessions,
                    userChatResponse?.session
                ) { session -> session.id },
                messages = combineResponse(
                    userChatsResponse.messages,
                    userChatResponse?.message
                ) { message -> message.id },
                managers = combineResponse2(
                    userChatsResponse.managers,
                    userChatResponse?.managers
                ) { it.id },
                bots = combineResponse(
                    userChatsResponse.bots,
                    userChatResponse?.bot
                ) { it.id },
                loungeMediaTypes = loungeResponse.loungeMediaTypes
            )
        }
    }
}

// The single item comes first; for each key only the first element is kept
private fun <T> combineResponse(
    data: Collection<T>?,
    nullableData: T?,
    keySelector: (T) -> String
): List<T> {
    // A null data collection counts as empty, so two nulls yield an empty list.
    return (listOfNotNull(nullableData) + data.orEmpty())
        .distinctBy(keySelector)
}

// The elements of nullableData come first; for each key only the first element is kept
private fun <T> combineResponse2(
    data: Collection<T>?,
    nullableData: Collection<T>?,
    keySelector: (T) -> String
): List<T> {
    // Duplicate ids inside nullableData itself also collapse to their first occurrence.
    return (nullableData.orEmpty() + data.orEmpty())
        .distinctBy(keySelector)
}
