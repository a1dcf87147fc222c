/*
 * Sets the cash card's starting state once, after the first layout pass, by measuring
 * `headerLayout` and storing its height in the shared view model. If both insurance and cash data
 * exist, the cash card collapses with a down arrow. If only cash exists, it opens with an up
 * arrow. `isCashExpanded` is updated to match.
 */
package kr.co.valratec.activity.estimation.box

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import kr.co.valratec.R
import kr.co.valratec.data.model.beforeV8.platform.RepairEstimationDetailPlatformEntity

class HeaderLayoutCashListener(
    private val fragment: RepairEstimationDetailViewPagerEstFragment,
    private val platformEntity: RepairEstimationDetailPlatformEntity
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The measurement is taken before any visibility change, while the header still has its
        // laid-out size.
        fragment.viewModel.headerLayoutHeight = fragment.binding.headerLayout.measuredHeight;
        // The listener unregisters itself so this start-up logic runs only once, not on every
        // layout pass.
        fragment.binding.headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // With cash null, neither branch runs and the header keeps its inflated state.
        if (platformEntity.repairEstDetailEstimation.insurance != null && platformEntity.repairEstDetailEstimation.cash != null) {
            fragment.binding.headerLayout.visibility = View.GONE
            fragment.binding.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.btn_a_down
                )
            )
            // This flag must start in step with the visibility, because the toggle animation
            // inverts it instead of assigning it.
            fragment.viewModel.isCashExpanded = false;
        } else if (platformEntity.repairEstDetailEstimation.cash != null) {
            fragment.binding.headerLayout.visibility = View.VISIBLE
            fragment.binding.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.btn_a_up
                )
            )
            fragment.viewModel.isCashExpanded = true;
        }
    }
}
