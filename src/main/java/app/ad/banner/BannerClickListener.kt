/*
 * Handles a tap on an ad banner in two independent steps: it first logs an analytics event for the
 * banner, then opens the banner's link. Both steps act on ValratecApplication.currentActivity, so
 * when no activity is current neither one does anything.
 */
package app.ad.banner

import android.net.Uri
import android.view.View
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.data.model.beforeV8.platform.Banner
import kr.co.valratec.presentation.mvvm.view.TireListActivity
import kr.co.valratec.widget.autosliderview.BannerViewHolder

class BannerClickListener(
    val clickLabel: String?,
    val banner: Banner,
    val viewHolder: BannerViewHolder,
    val position: Int
) : View.OnClickListener {

    /**
     * Logging runs only when clickLabel and the banner's imageUrl are both non-null, and
     * clickLabel's value is read for nothing beyond that check. The link still opens when logging
     * is skipped.
     */
    override fun onClick(v: View) {
        // ad click analytics
        if (clickLabel != null) {
            val imageUrl = banner.imageUrl
            if (imageUrl != null) {
                (ValratecApplication.currentActivity)?.also {
                    val activity = it
                    // The tire list screen also sends a Dranodor event and uses its own event name.
                    // Every other screen is logged as the detail event.
                    val isTireListActivity = activity is TireListActivity
                    if (isTireListActivity) {
                        Dranodor.app.track("click_tire_ad_banner")
                    }

                    // The logged sequence is one-based, so a banner at position 0 is logged as 1.
                    val logParams = hashMapOf(
                        "sequence" to position + 1,
                        "image_source" to imageUrl
                    )
                    AnalyticsNew.logEventWithContext(
                        it,
                        when (isTireListActivity) {
                            true -> "click_tire_ad_in_tire_list"
                            else -> "click_tire_ad_in_detail"
                        },
                        logParams
                    )
                }
            }
        }

        // open the banner link
        val scheme = banner.url
        // A null url ends the click with no navigation.
        if (scheme != null) {
            (ValratecApplication.currentActivity)?.also {
                val uri = Uri.parse(scheme)

                CustomUrlSchemeHandler.handleStartUrl(it, uri)
            }
        }
    }
}
