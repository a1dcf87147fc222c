// Stand-in for the Channel chat SDK's ThemeUtils: whether a context shows the dark theme.
package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration

object ThemeUtils {
    @JvmStatic
    fun isShownInDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
