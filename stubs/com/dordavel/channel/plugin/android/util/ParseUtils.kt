// Stand-in for the Channel chat SDK's ParseUtils: phone numbers for display.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.telephony.PhoneNumberUtils

object ParseUtils {
    /** [number] formatted for the device's country; as given when it cannot be formatted. */
    @JvmStatic
    fun formatPhoneNumber(context: Context, number: String?): String? {
        if (number == null) return null
        val country = context.resources.configuration.locales[0].country
        return PhoneNumberUtils.formatNumber(number, country) ?: number
    }
}
