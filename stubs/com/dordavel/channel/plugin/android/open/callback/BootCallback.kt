// Stand-in for the Channel chat SDK's boot callback.
package com.dordavel.channel.plugin.android.open.callback

import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.User

fun interface BootCallback {
    fun onComplete(bootStatus: BootStatus, user: User?)
}
