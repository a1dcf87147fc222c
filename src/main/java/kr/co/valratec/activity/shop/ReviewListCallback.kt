/*
 * Takes one page of a shop's review list response and writes it into the activity's adapter and
 * paging state. Page 1 resets the list, the review count and the page total, and later pages
 * append to the list.
 */
package kr.co.valratec.activity.shop

import androidx.lifecycle.lifecycleScope
import kotlin.math.ceil
import kotlinx.coroutines.launch

import kr.co.valratec.model.vo.ApiWrapperVO
import kr.co.valratec.model.vo.impl.ConnectShopReviewListVO

class ReviewListCallback(val page: Int, val errorMessage: String, val activity: ConnectShopInfoActivity) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val vo = o as ApiWrapperVO<*>?
        val vo2 = vo?.result as ConnectShopReviewListVO?
        if (vo2 == null || vo2.list == null) {
            if (page == 1) {
                activity.updateScoreView(errorMessage)
            }
            activity.updateListMode(false)
            return
        }
        activity.connectShopInfoAdapter.isLoading = false
        if (page == 1) {
            val summary = vo2.summary
            // Ten reviews per page, rounded up: a total of "25" gives 3 pages, and a missing or
            // unparsable total gives 0.
            activity.loadMode = ceil((summary?.totalCount?.toIntOrNull() ?: 0) / 10f).toInt()
            activity.connectShopInfoAdapter.reviews.clear()
            activity.headerViewBinding.shopinfoReviewcnt.text = vo2.summary?.totalCount ?: ""
        }
        activity.currentPage = page
        vo2.list?.let {
            activity.connectShopInfoAdapter.hasMore = activity.currentPage < activity.loadMode
            activity.connectShopInfoAdapter.reviews.addAll(it)
            activity.connectShopInfoAdapter.notifyDataSetChanged()
            // The scroll request is honoured once, after the first page arrives, and runs in the
            // activity's lifecycle scope.
            if (page == 1 && activity.scrollToReview) {
                activity.scrollToReview = false
                activity.lifecycleScope.launch {
                    ConnectShopInfoActivityOnReceiveReviewList(activity)
                }
            }
        }
    }
}
