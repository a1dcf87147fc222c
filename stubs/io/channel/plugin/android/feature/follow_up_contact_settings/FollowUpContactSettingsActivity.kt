// Stand-in for the Channel chat SDK's follow-up contact settings screen: an empty screen that can be started.
package io.channel.plugin.android.feature.follow_up_contact_settings

import androidx.appcompat.app.AppCompatActivity

class FollowUpContactSettingsActivity : AppCompatActivity()
