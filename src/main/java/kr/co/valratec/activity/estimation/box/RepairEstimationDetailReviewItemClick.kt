/*
 * Works as a plain (View) -> Unit click handler: invoking it stores its review as the shared view
 * model's selectedReview, then sets showReviewDetail to true.
 */
package kr.co.valratec.activity.estimation.box

import android.view.View
import kr.co.valratec.data.model.beforeV8.platform.RepairEstDetailShopReviewItem

class RepairEstimationDetailReviewItemClick(val fragment: RepairEstimationDetailViewPagerReviewFragment, private val item: RepairEstDetailShopReviewItem) :
    (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.apply {
            this.selectedReview = item
            showReviewDetail.setValue(true)
        }
    }
}
