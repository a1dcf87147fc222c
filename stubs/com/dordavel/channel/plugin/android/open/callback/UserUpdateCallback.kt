// Stand-in for the Channel chat SDK's updateUser callback: the updated user, or why there is none.
package com.dordavel.channel.plugin.android.open.callback

import com.dordavel.channel.plugin.android.open.model.User

fun interface UserUpdateCallback {
    fun onComplete(exception: Exception?, user: User?)
}
