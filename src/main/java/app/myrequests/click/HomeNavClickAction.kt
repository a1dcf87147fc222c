/*
 * Handles a click by finishing the listener fragment's host activity, then opening the home tab
 * through CustomUrlSchemeHandler with a home deep link. Both action branches run identical steps.
 * The listener must be a MyRequestsNonRepairNavFragment or null, and null makes the click a no-op.
 */
package app.myrequests.click

import android.net.Uri
import android.view.View
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.home.fragment.MyRequestsNonRepairNavFragment
import kr.co.valratec.activity.home.myrequests.MyRequestsRecyclerViewAdapter

class HomeNavClickAction(
    private val adapter: MyRequestsRecyclerViewAdapter,
    private val action: Int
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        when (this.action) {
            0 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.run {
                    // Returning here when no current activity is recorded also skips the finish,
                    // so the screen stays open.
                    val context = ValratecApplication.currentActivity ?: return
                    requireActivity().finish()
                    CustomUrlSchemeHandler.handleStartUrl(context, Uri.parse("valratec://goto_tab?tab=home"))
                }
            }
            else -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.run {
                    val context = ValratecApplication.currentActivity ?: return
                    requireActivity().finish()
                    CustomUrlSchemeHandler.handleStartUrl(context, Uri.parse("valratec://goto_tab?tab=home"))
                }
            }
        }
    }
}
