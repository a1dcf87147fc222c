/*
 * Shows the review tab of the repair estimation detail screen, bound to a view model scoped to the
 * host activity. The shop-review click handler writes to that same model. The tab registers three
 * observers on the model's LiveData, each an ObserverResult tagged with a code. Its review-list
 * button opens RepairShopReviewActivity with the shop id under the extra that activity reads.
 */
package kr.co.valratec.activity.estimation.box

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.constant.AnalyticsNew
import kr.co.valratec.databinding.FragmentRepairEstimatioinDetailReviewBinding

class RepairEstimationDetailViewPagerReviewFragment : ValratecBaseFragment() {

    lateinit var binding: FragmentRepairEstimatioinDetailReviewBinding
    /**
     * Scoped to the activity, so this instance is shared with every other fragment of that
     * activity.
     */
    val viewModel: RepairEstimationDetailViewModel by activityViewModels()

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_repair_estimatioin_detail_review, container, false, null)
        binding.viewModel = viewModel
        // The lifecycle owner must be set here, or LiveData bound in the layout does not update
        // the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and a recreated view registers new ones.
        viewModel.reviewRating.observe(viewLifecycleOwner, ObserverResult(this, 1))
        viewModel.showReviewDetail.observe(viewLifecycleOwner, ObserverResult(this, 2))
        binding.repairEstReviewTabGoToReviewListBtn.setOnSingleClickListener {
            // Nothing happens, not even the analytics log, while shopInfo is null. If the host is
            // not a ValratecBaseActivity, the event is still logged but no screen opens.
            viewModel.shopInfo.value?.let {
                (activity as? ValratecBaseActivity)?.let { baseActivity ->
                    val shopId = viewModel.shopInfo.value!!.shopId
                    val intent = Intent(baseActivity, RepairShopReviewActivity::class.java)
                    intent.putExtra("KEY_REPAIR_SHOP_ID", shopId)
                    baseActivity.startActivity(intent)
                }
                AnalyticsNew.logEvent(activity as? ValratecBaseActivity, "click_all_review_detailed_estimate", null)
            }
        }
        viewModel.reviews.observe(viewLifecycleOwner, ObserverResult(this, 0))
    }

}
