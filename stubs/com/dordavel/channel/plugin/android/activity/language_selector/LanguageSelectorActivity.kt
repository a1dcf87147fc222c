// Stand-in for the Channel chat SDK's language selector screen: an empty screen that can be started.
package com.dordavel.channel.plugin.android.activity.language_selector

import androidx.appcompat.app.AppCompatActivity

class LanguageSelectorActivity : AppCompatActivity()
