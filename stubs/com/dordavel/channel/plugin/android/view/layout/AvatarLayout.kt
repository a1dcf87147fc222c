// Stand-in for the Channel chat SDK's AvatarLayout: the avatar image of a profile (channel, manager, bot).
package com.dordavel.channel.plugin.android.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import io.channel.plugin.android.model.entity.ProfileEntity

class AvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).also { addView(it) }

    var profile: ProfileEntity? = null
        private set

    fun set(profile: ProfileEntity?) {
        this.profile = profile
        contentDescription = profile?.name
        Glide.with(imageView).load(profile?.avatarUrl).into(imageView)
    }
}
