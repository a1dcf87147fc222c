// Stand-in for Kakao Navi SDK (com.kakao.sdk.navi): builds the hand-off intent and records each destination asked for.
package com.kakao.sdk.navi

import android.content.Intent
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption
import java.util.Collections

class NaviClient {
    fun navigateIntent(destination: Location, option: NaviOption? = null): Intent {
        destinations.add(destination)
        return Intent(Intent.ACTION_VIEW)
            .setPackage(NAVI_PACKAGE)
            .putExtra("name", destination.name)
            .putExtra("x", destination.x)
            .putExtra("y", destination.y)
            .putExtra("coordType", option?.coordType?.name)
            .putExtra("vehicleType", option?.vehicleType?.name)
            .putExtra("rpOption", option?.rpOption?.name)
    }

    companion object {
        private const val NAVI_PACKAGE = "com.locnall.KimGiSa"

        val instance: NaviClient by lazy { NaviClient() }

        /** Every destination an intent was built for, oldest first. */
        @JvmStatic
        val destinations: MutableList<Location> = Collections.synchronizedList(mutableListOf())
    }
}
