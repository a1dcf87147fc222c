package repairoption

import android.widget.RadioGroup
import kr.co.valratec.activity.estimationrequest.EstimationRequestActivity
import kr.co.valratec.activity.estimationrequest.fragment.RepairEstimationReqOptionFragment

/**
 * A choice on one sheet of the option pager: sheet 0 holds pickup, rent and both (in that order),
 * sheet 1 self, victim and no insurance. The choice goes to the request screen; after sheet 0 the
 * pager moves on to the insurance sheet.
 */
class RepairOptionCheckedChangeListener(
    val fragment: RepairEstimationReqOptionFragment,
    val sheet: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val index = group.indexOfChild(group.findViewById(checkedId))
        if (index < 0) return
        val type = RepairEstimationReqOptionFragment.RepairOptionType.values()[sheet * 4 + index]
        (fragment.activity as? EstimationRequestActivity)?.handleRepairOption(type)
        if (sheet == 0) {
            RepairEstimationReqOptionFragment.animateSetCurrentItem(
                fragment, fragment.binding.viewpagerRepairOption, fragment.animationDuration
            )
        }
    }
}
