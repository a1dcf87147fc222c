package listeners

import android.widget.CompoundButton
import kr.co.valratec.activity.estimationrequest.RepairCaseFilterActivity

/**
 * A part toggle of the repair-case filter: its index in filterToggles joins or leaves the
 * selection, a selected part turns the "all" toggle off, and the apply button is restyled.
 * kind tells the filter screens' toggles apart (1: the damaged-part toggles).
 */
class FilterToggleListener(
    val kind: Int,
    val activity: RepairCaseFilterActivity,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val index = activity.filterToggles?.indexOf(button) ?: -1
        if (index < 0) return
        if (isChecked) {
            activity.selectedIndices.add(index)
            activity.binding.demagedAreaSelectBinding.filterAllToggle.isChecked = false
        } else {
            activity.selectedIndices.remove(index)
        }
        activity.updateApplyButton()
    }
}
