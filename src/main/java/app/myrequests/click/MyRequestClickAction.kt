/*
 * Routes a click on a request row to a handler on the adapter's listener fragment, chosen by the
 * integer action code fixed at construction. Most codes pass the bound request to onCardClick,
 * onBodyClick or onReviewClick, and the fragment decides what those do. Code 2 instead starts a
 * techshop review directly from the fragment's host activity. The listener is cast with as, so it
 * must be a MyRequestsNonRepairNavFragment or null. Null turns every code into a no-op, and any
 * other type throws ClassCastException.
 */
package app.myrequests.click

import android.view.View
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.fragment.MyRequestsNonRepairNavFragment
import kr.co.valratec.activity.home.myrequests.MyRequestsRecyclerViewAdapter
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTechshopVO

/**
 * Each instance holds one request and one code, so a listener keeps acting on the request object
 * it was built with.
 */
class MyRequestClickAction(
    private val adapter: MyRequestsRecyclerViewAdapter,
    private val request: MyRequestViewVO,
    private val action: Int
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        val request = this.request
        when (this.action) {
            // Codes 0, 3, 5, 6, 10 and 11 open the card. Codes 4 and 7 open the service link.
            // Codes 1, 8, 9, 12 and any unknown code go to onReviewClick.
            0 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onCardClick(request)
            }

            1 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onReviewClick(request)
            }

            // Opens a techshop review in create mode. This happens only for a techshop item with a
            // non-blank order id whose host is a ValratecBaseActivity. In every other case the click
            // does nothing.
            2 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.run {
                    // Only techshop requests with an order id can be reviewed
                    if (request.service == "techshop") {
                        // The safe cast yields null when the item is not a techshop item, so a
                        // service tag that disagrees with the item type makes the click do
                        // nothing.
                        val techshop = request.getItem() as? MyRequestViewItemTechshopVO
                        // isNotBlank rejects both an empty order id and one made only of spaces,
                        // such as "  ".
                        if (techshop != null && techshop.oid.isNotBlank()) {
                            (activity as? ValratecBaseActivity)?.let {
                                ValratecActivityManager.startTechshopReview(
                                    "TECHSHOP_REVIEW_MODE_CREATE",
                                    techshop.oid,
                                    null,
                                    null,
                                    it
                                )
                            }
                        }
                    }
                }
            }

            3 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onCardClick(request)
            }

            4 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onBodyClick(request)
            }

            5 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onCardClick(request)
            }

            6 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onCardClick(request)
            }

            7 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onBodyClick(request)
            }

            8 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onReviewClick(request)
            }

            9 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onReviewClick(request)
            }

            10 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onCardClick(request)
            }

            11 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onCardClick(request)
            }

            12 -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onReviewClick(request)
            }

            else -> {
                (adapter.listener as MyRequestsNonRepairNavFragment?)?.onReviewClick(request)
            }
        }
    }
}
