// Stand-in for the Channel chat SDK's full-screen popup media page: one previewable image or video frame.
package io.channel.plugin.android.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dordavel.channel.plugin.android.model.entity.Previewable

class PopUpMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).also { addView(it) }

    var messageId: String? = null
        private set
    var previewable: Previewable? = null
        private set
    var activated: Boolean = false
        private set
    var volumeOn: Boolean = false
        private set
    var autoPlay: Boolean = false
        private set

    fun bind(
        messageId: String?,
        previewable: Previewable,
        activated: Boolean,
        volumeOn: Boolean,
        autoPlay: Boolean,
        onClick: () -> Unit
    ) {
        this.messageId = messageId
        this.previewable = previewable
        this.activated = activated
        this.volumeOn = volumeOn
        this.autoPlay = autoPlay
        // Only a still image from previewable.url is loaded; volumeOn and autoPlay are stored, but
        // nothing plays video or sound, unlike the SDK's media page.
        Glide.with(imageView).load(previewable.url).into(imageView)
        setOnClickListener { onClick() }
    }

    fun reset() {
        Glide.with(imageView).clear(imageView)
        messageId = null
        previewable = null
        activated = false
        volumeOn = false
        autoPlay = false
        setOnClickListener(null)
    }
}
