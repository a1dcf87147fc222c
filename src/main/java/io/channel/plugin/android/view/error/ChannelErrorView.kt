/*
 * Shows a channel error screen in which the image or channel avatar, the title, the description
 * and the refresh button are all driven by one State value. Each State constant bundles the texts
 * and the refresh-button flag. setState applies them and hands the image choice to
 * resolveErrorImage, which reads the current channel from ChannelStore for InvalidAccess. The view
 * starts in Default at construction, and a host can later swap the state and install a refresh
 * callback.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewChannelErrorBinding
import com.dordavel.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.text.TextSpec

internal class ChannelErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelErrorBinding>(context, attrs, defStyleAttr) {

    /**
     * Each constant fixes a title, an optional description (null hides the description view) and
     * whether the refresh button shows. InvalidAccess and Default share a title key but differ in
     * description and refresh.
     */
    enum class State(
        val titleTextSpec: TextSpec,
        val descriptionTextSpec: TextSpec?,
        val showRefreshButton: Boolean
    ) {
        UnAvailableChannel(
            titleTextSpec = TextSpec.Translate("ch.error.channel_unavailable.title"),
            descriptionTextSpec = null,
            showRefreshButton = false
        ),
        InvalidAccess(
            titleTextSpec = TextSpec.Translate("ch.error.default.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.unavailable.description"),
            showRefreshButton = false,
        ),
        CannotUseServiceTemporary(
            titleTextSpec = TextSpec.Translate("ch.error.server.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.description"),
            showRefreshButton = true
        ),
        Default(
            titleTextSpec = TextSpec.Translate("ch.error.default.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.description"),
            showRefreshButton = true
        )
    }

    // region Initializing

    init {
        // Runs at construction, so the view renders Default before any caller picks a state:
        // image, both texts and the refresh button are visible.
        setState(State.Default)
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewChannelErrorBinding {
        // Passing true attaches the inflated layout directly to this view as its parent.
        return ChViewChannelErrorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // endregion

    // region Private Methods

    private fun resolveErrorImage(state: State) {
        // Every branch sets both the image and the avatar visibility, so whichever one an earlier
        // state showed is replaced.
        when(state) {
            State.UnAvailableChannel,
            State.CannotUseServiceTemporary,
            State.Default -> {
                binding.chImageChannelError.visibility = View.VISIBLE
                binding.chAvatarChannelError.visibility = View.GONE
            }

            State.InvalidAccess -> {
                // The channel is read only when setState runs, so later channel changes do not
                // update the avatar until setState is called again.
                val channel = ChannelStore.get().channelState.get()

                // Exactly one of image and avatar ends up visible: the generic image when there is
                // no channel, otherwise the avatar filled from the channel.
                if (channel == null) {
                    binding.chImageChannelError.visibility = View.VISIBLE
                } else {
                    binding.chImageChannelError.visibility = View.GONE
                }

                if (channel != null) {
                    binding.chAvatarChannelError.visibility = View.VISIBLE
                    binding.chAvatarChannelError.set(channel)
                } else {
                    binding.chAvatarChannelError.visibility = View.GONE
                }
            }
        }
    }

    // endregion

    // region Setter/Getter

    fun setOnRefreshClickListener(listener: (() -> Unit)?) {
        // The listener is captured in a wrapper, so passing null installs a click handler that
        // does nothing rather than removing it.
        binding.chButtonChannelErrorRefresh.setOnClickListener { listener?.invoke() }
    }

    /**
     * Overwrites every part of the screen, so no setting from a previous state survives. For
     * example, UnAvailableChannel shows the image and a title, with no description and no refresh
     * button.
     */
    fun setState(state: State) {
        resolveErrorImage(state)

        binding.chTextChannelErrorTitle.text = state.titleTextSpec.getText(context)

        val descriptionTextSpec = state.descriptionTextSpec
        if (descriptionTextSpec == null) {
            binding.chTextChannelErrorDescription.visibility = View.GONE
        } else {
            binding.chTextChannelErrorDescription.visibility = View.VISIBLE
            binding.chTextChannelErrorDescription.text = descriptionTextSpec.getText(context)
        }

        if (state.showRefreshButton) {
            binding.chButtonChannelErrorRefresh.visibility = View.VISIBLE
        } else {
            binding.chButtonChannelErrorRefresh.visibility = View.GONE
        }
    }

    // endregion
}
