package repairoption

import android.view.View
import kr.co.valratec.activity.estimationrequest.EstimationRequestActivity
import kr.co.valratec.activity.estimationrequest.fragment.RepairEstimationReqOptionFragment

/**
 * The skip button of one sheet of the option pager: sheet 0 skips pickup and rent and moves on to
 * the insurance sheet, sheet 1 skips insurance.
 */
class RepairOptionClickListener(
    val fragment: RepairEstimationReqOptionFragment,
    val sheet: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val type = if (sheet == 0) {
            RepairEstimationReqOptionFragment.RepairOptionType.SkipPickupRent
        } else {
            RepairEstimationReqOptionFragment.RepairOptionType.SkipInsurance
        }
        (fragment.activity as? EstimationRequestActivity)?.handleRepairOption(type)
        if (sheet == 0) {
            RepairEstimationReqOptionFragment.animateSetCurrentItem(
                fragment, fragment.binding.viewpagerRepairOption, fragment.animationDuration
            )
        }
    }
}
