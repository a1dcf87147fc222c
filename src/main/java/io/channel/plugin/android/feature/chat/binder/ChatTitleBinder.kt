/*
 * Chooses which profiles and which title the chat header shows by combining channel state,
 * managers, operators and language from their stores, then passes the result to the given action.
 * The combined lambda reads the current userChat each time it runs. setUserChat therefore swaps
 * the chat first and then calls revoke on the combined binder, and unbind releases it.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder4
import com.dordavel.rx.functions.Action2
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.entity.ProfileEntity

internal class ChatTitleBinder(
    private var userChat: UserChat,
    private var action: Action2<List<ProfileEntity?>, String?>
) : Binder() {

    /**
     * The language value is ignored in the lambda, but it is still one of the four bound inputs.
     */
    private val binder = Binder4(
        ChannelStore.get().channelState,
        ManagerStore.get().managers,
        ManagerStore.get().operators,
        SettingsStore.get().language
    ).bind { channel, managerList, profileEntityList, _ ->
        val inOperation = channel?.inOperation ?: false
        val expectedResponseDelay = ExpectedResponseDelay.fromValue(channel?.expectedResponseDelay)

        if (userChat.assigneeId != null) {
            // If the assignee is missing from the manager map, assignedManager is null and
            // displayAsChannel != true holds, so the action gets a list holding one null with a
            // null title.
            val assignedManager = managerList?.get(userChat.assigneeId)

            if (assignedManager?.displayAsChannel != true) {
                action.call(listOf(assignedManager), assignedManager?.name)
            } else {
                action.call(listOf(channel), channel?.name)
            }
        } else if (channel?.showOperatorProfile == false) {
            // channel is non-null here, because the comparison with false fails when channel is
            // null.
            action.call(listOf(channel), channel.name)
        } else {
            when {
                profileEntityList == null || profileEntityList.size < 2 -> {
                    action.call(listOf(channel), channel?.name)
                }

                !inOperation -> {
                    action.call(listOf(channel), channel?.name)
                }

                expectedResponseDelay == ExpectedResponseDelay.Delayed -> {
                    action.call(listOf(channel), channel?.name)
                }

                else -> {
                    // This branch is reached only with at least two operators, while in operation
                    // and without a Delayed response. Five operators, for example, show operators
                    // 0 and 1 under the channel name.
                    action.call(profileEntityList.toList().subList(0, 2), channel?.name)
                }
            }
        }
    }

    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
