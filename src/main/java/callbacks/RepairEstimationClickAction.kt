package callbacks

import android.view.View
import kr.co.valratec.activity.estimation.box.RepairEstimationDetailViewPagerEstFragment
import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel

/**
 * Taps on the estimation cards: kind 0 opens or closes the cash card, kind 1 the insurance card,
 * each to the full height measured when it was first laid out.
 */
class RepairEstimationClickAction(
    private val fragment: RepairEstimationDetailViewPagerEstFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        if (kind == 0) {
            fragment.startSlideAndRotateAnimation(
                RepairEstimationDetailViewModel.RepairEstimationCardType.ESTIMATION_TYPE_CASH,
                viewModel.isCashExpanded,
                binding.headerLayout,
                viewModel.headerLayoutHeight,
                binding.statusIcon
            )
        } else {
            fragment.startSlideAndRotateAnimation(
                RepairEstimationDetailViewModel.RepairEstimationCardType.ESTIMATION_TYPE_INS,
                viewModel.isInsuranceExpanded,
                binding.detailHeader,
                viewModel.detailHeaderHeight,
                binding.detailIcon
            )
        }
    }
}
