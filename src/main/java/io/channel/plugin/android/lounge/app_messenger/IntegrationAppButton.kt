/*
 * Shows one integration contact as a button, choosing an image view by whether the contact is an
 * AppMessenger. The chosen view is made visible and the contact sets its icon there, then the
 * button shows the contact's title. A tap passes the listener to the current item's action, and
 * detaching clears the image load on the messenger image view.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue

internal class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    var listener: OnIntegrationClickListener? = null

    var item: Contact? = null
        set(value) {
            field = value

            // A null item leaves both images as they were but still clears the app name, because
            // the title line runs outside this let.
            value?.let {
                val imageView = (it is AppMessenger).ifTrue(
                    binding.chImageIntegrationMessengerApp,
                    binding.chImageIntegrationAnotherApp
                )

                imageView.visibility = View.VISIBLE
                it.setIcon(imageView)
            }

            binding.chTextIntegrationAppName.text = value?.title
        }

    init {
        binding.root.setOnClickListener {
            // With no item set, a tap does nothing; the listener may be null and is passed on
            // unchanged.
            item?.doAction(listener)
        }
    }

    override fun onDetachedFromWindow() {
        GlideManager.with(context)
            .clear(binding.chImageIntegrationMessengerApp)

        super.onDetachedFromWindow()
    }

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding {
        return ChPluginViewIntegrationAppButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
