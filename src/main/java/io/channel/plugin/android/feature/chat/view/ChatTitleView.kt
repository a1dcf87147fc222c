/*
 * Renders the chat header: a title, an avatar area with zero, one or two profiles, and a status
 * line about operating hours or expected response. setState hands a LoadState to the root view,
 * and its lambda fills the title and avatars from State. setOperationTimeVisibility changes only
 * the status text, choosing a translation key or a formatted time by OperationTime case.
 * OperationTime and State are the inputs callers build for these two calls.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewChatTitleBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatTitleBinding>(context, attr, defStyleAttr) {

    init {
        // Lets child views draw outside this view's bounds.
        clipChildren = false
    }

    override fun initBinding(): ChViewChatTitleBinding {
        return ChViewChatTitleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setOperationTimeVisibility(operationTime: OperationTime) {
        when (operationTime) {
            OperationTime.AwayActive -> {
                binding.chTextChatTitleOperationTime.setTextSpec(
                    TextSpec.Translate("ch.response_status.away_active")
                )
            }

            is OperationTime.ExpectedResponse -> {
                binding.chTextChatTitleOperationTime.setTextSpec(
                    TextSpec.Translate(operationTime.expectedResponseDelay.shortKey)
                )
            }

            OperationTime.OutOfOffice -> {
                binding.chTextChatTitleOperationTime.setTextSpec(
                    TextSpec.Translate("ch.response_status.out_of_office")
                )
            }

            is OperationTime.NextOperation -> {
                // The next opening time is shown as plain text, formatted with the current
                // language setting and the device's 12 or 24 hour preference.
                val language = SettingsStore.get().language.get()
                val is24HourFormat = DateFormat.is24HourFormat(context)

                val nextOperationTimeString = TimeUtils.formatOperationTime(
                    context,
                    language,
                    is24HourFormat,
                    operationTime.nextOperatingAt
                )

                binding.chTextChatTitleOperationTime.setTextSpec(TextSpec.Plain(nextOperationTimeString))
            }
        }
    }

    fun setState(loadState: LoadState<State>) {
        binding.root.setState(loadState) {
            // The avatar area is made visible again on every state because the empty-profile
            // branch below hides it, and the same views serve later states.
            binding.chLayoutChatTitleAvatar.visibility = View.VISIBLE
            binding.chTextChatTitleTitle.setTextSpec(TextSpec.Plain(it.title))
            binding.chTextChatTitleOperationTime.visibility = View.VISIBLE

            when {
                // Two or more profiles use the stacked pair with the first two entries, and
                // entries past index 1 are not drawn, so a list of three shows profiles 0 and 1.
                it.profiles.size > 1 -> {
                    binding.chLayoutChatTitleSingleAvatar.visibility = View.GONE
                    binding.chLayoutChatTitleDoubleAvatar.visibility = View.VISIBLE
                    binding.chAvatarChatTitleTopAvatar.set(it.profiles[0])
                    binding.chAvatarChatTitleBottomAvatar.set(it.profiles[1])
                }

                it.profiles.size == 1 -> {
                    binding.chLayoutChatTitleDoubleAvatar.visibility = View.GONE
                    binding.chLayoutChatTitleSingleAvatar.visibility = View.VISIBLE
                    binding.chAvatarChatTitleSingleAvatar.set(it.profiles.first())
                }

                else -> {
                    binding.chLayoutChatTitleAvatar.visibility = View.GONE
                    binding.chLayoutChatTitleSingleAvatar.visibility = View.GONE
                    binding.chLayoutChatTitleDoubleAvatar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each case maps to one status text in setOperationTimeVisibility, and only NextOperation and
     * ExpectedResponse carry data.
     */
    sealed interface OperationTime {
        data class NextOperation(val nextOperatingAt: Long) : OperationTime
        data class ExpectedResponse(val expectedResponseDelay: ExpectedResponseDelay) : OperationTime
        object OutOfOffice : OperationTime
        object AwayActive : OperationTime
    }

    data class State(
        val profiles: List<ProfileEntity>,
        val title: String?
    )
}
