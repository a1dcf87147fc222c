// Stand-in for the Channel chat SDK's GlideManager: hands on to the served Glide.
package com.dordavel.channel.plugin.android.manager

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideManager {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
