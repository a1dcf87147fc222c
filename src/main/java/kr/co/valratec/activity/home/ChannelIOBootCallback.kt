/*
 * Boot callback for ChannelIO: only a SUCCESS boot reopens a push notification that ChannelIO
 * stored earlier, if there is one. The user argument is never read.
 */
package kr.co.valratec.activity.home

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.User

/**
 * ChannelIO 부트 후 콜백
 */
class ChannelIOBootCallback(
    val activity: ValratecMainActivity
) : Function2<BootStatus, User?, Unit> {
    override fun invoke(bootStatus: BootStatus, user: User?) {
        if (bootStatus == BootStatus.SUCCESS) {
            if (ChannelIO.hasStoredPushNotification(activity)) {
                ChannelIO.openStoredPushNotification(activity)
            }
        }
    }
}
